package app.quiz.ui;

import app.billing.PurchasesQueryListener;

import com.prirorio.calculusgame.quiz.QuizMain;

public final class BillingPurchaseListener implements p2.a_2 {
    public final QuizMain quizMain;
    public BillingPurchaseListener(QuizMain quizMain) {
        this.quizMain = quizMain;
    }
    @Override
    public final void a(com.android.billingclient.api.c_2 result) {
        // On a successful connection it fetches product details and then queries "inapp" purchases
        // that already exist.
        if (result.a == 0) {
            quizMain.queryProducts();
            // Query existing in-app purchases
            p2.g_2.a_2 paramsBuilder = new p2.g_2.a_2();
            paramsBuilder.a = "inapp";
            quizMain.billingClient.D(new p2.g_2(paramsBuilder), new PurchasesQueryListener(quizMain));
        }
    }
    @Override
    public final void b() {
    }
}
