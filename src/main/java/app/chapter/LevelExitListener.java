/*
 * Dismisses a DifferentiationFragment dialog on click, first finishing the hosting activity when
 * buttonAction equals R.string.exit; the constructor always sets buttonAction to
 * R.string.cancelNoShow.
 */
package app.chapter;

import android.app.Dialog;
import android.view.View;

import com.prirorio.calculusgame.R;

public final class LevelExitListener implements View.OnClickListener{
    public final DifferentiationFragment fragment;
    public final int buttonAction;
    public final Dialog dialog;

    public LevelExitListener(DifferentiationFragment parent, Dialog dialog){
        this.fragment = parent;
        this.buttonAction = R.string.cancelNoShow;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v){
        if(buttonAction == R.string.exit){
            fragment.requireActivity().finish();
        }

        dialog.dismiss();
    }
}
