/*
 * Two groups of code share this class. Static helpers write tagged fields into an Android Parcel.
 * Each field starts with an int header that has the field id in its low 16 bits. Fixed-size values
 * put their byte size in the upper bits. Variable-size values go through beginObjectHeader, then
 * the payload write, then finishObjectHeader, which patches in the payload length. Other helpers
 * read fixed-point and unsigned numbers from a ByteBuffer, pick a Material corner treatment, push
 * summed parent elevation into a MaterialShapeDrawable, and reach non-public View members by
 * reflection, caching each lookup in static fields shared by every instance. The QuizTextSource
 * methods return fixed quiz content on tangents to curves: five-element arrays hold a prompt and
 * four candidate equations, and single strings hold HTML worked solutions with TeX math.
 */
package app.quiz;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;

import androidx.core.view.ViewCompat;
import app.quiz.ui.QuizTextSource;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

public class TangentQuestions implements QuizTextSource {
    /**
     * Cached result of the reflective setFrame lookup; it stays null when the lookup failed, and
     * setFrameMethodFetched stops a failed lookup from being retried.
     */
    public static Method setFrameMethod;
    public static boolean setFrameMethodFetched;
    /**
     * Cached mViewFlags field, resolved the same way as setFrameMethod and guarded by
     * viewFlagsFieldFetched.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldFetched;

    /**
     * 0x40000 is 4 shifted left 16 bits, the byte size of the int that follows; ids must fit in
     * the low 16 bits or they spill into that size.
     */
    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id | 0x40000);
        parcel.writeInt(value);
    }

    /**
     * Same header layout as writeInt, but 0x80000 puts 8 in the upper 16 bits to match the 8-byte
     * long.
     */
    public static void writeLong(Parcel parcel, int id, long value) {
        parcel.writeInt(id | 0x80000);
        parcel.writeLong(value);
    }

    // 0 is the rounded family, 1 the cut family, anything else falls back to rounded
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        // Only CUT yields a CutCornerTreatment, and every call builds a new treatment object
        // rather than sharing one.
        if (cornerFamily != CornerFamily.ROUNDED) {
            if (cornerFamily != CornerFamily.CUT) {
                return new RoundedCornerTreatment();
            }
            return new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    // sums the elevation of all parent views and hands it to the drawable
    public static void applyParentElevation(View view, MaterialShapeDrawable drawable) {
        // When the drawable's elevation overlay is off, nothing is summed or set.
        if (drawable.isElevationOverlayEnabled()) {
            ViewParent parent = view.getParent();
            float elevation = 0.0F;
            // The walk stops at the first ancestor that is not a View, null included; for parents
            // at elevations 4 and 2 the sum is 6.
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                elevation += ViewCompat.getElevation(parentView);
            }
            // The setter is skipped when the stored parent elevation already equals the sum.
            if (drawable.getParentAbsoluteElevation() != elevation) {
                drawable.setParentAbsoluteElevation(elevation);
            }
        }
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(id | 0x40000);
        // A boolean takes a full 4-byte int slot, 1 for true and 0 for false, under the same
        // size-4 header as writeInt.
        parcel.writeInt(value ? 1 : 0);
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // The flag is set even after NoSuchMethodException, so a failed lookup is not repeated and
        // later calls leave the frame unchanged.
        if (!setFrameMethodFetched) {
            try {
                setFrameMethod = View.class.getDeclaredMethod("setFrame", int.class, int.class, int.class, int.class);
                // getDeclaredMethod can return a non-public method, and setAccessible lets invoke
                // call it from outside View.
                setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            setFrameMethodFetched = true;
        }
        Method method = setFrameMethod;
        if (method != null) {
            try {
                // The four ints are boxed for invoke and unboxed to match the int parameters; an
                // IllegalAccessException is dropped and the view keeps its frame.
                method.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException e) {
                // ignored
            } catch (InvocationTargetException e) {
                // An exception thrown inside setFrame arrives wrapped in
                // InvocationTargetException; its cause is rethrown inside a RuntimeException.
                throw new RuntimeException(e.getCause());
            }
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        // A null value writes nothing, not even a header, so the field is absent from the parcel.
        if (parcelable == null) {
            return;
        }
        // The order is header, payload, back-patch: finishObjectHeader must run after the payload
        // so that the recorded length covers exactly what writeToParcel wrote.
        int start = beginObjectHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        // Whatever bytes Parcel.writeString emits are counted in the patched length, because that
        // length is taken from dataPosition.
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        // writeStringArray stores its own element count inside the framed payload.
        parcel.writeStringArray(values);
        finishObjectHeader(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        // The raw List goes straight to writeStringList, so its elements are expected to be
        // Strings.
        parcel.writeStringList(list);
        finishObjectHeader(parcel, start);
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int length = parcelables.length;
        // The count comes first so a reader knows how many element records follow; an empty array
        // writes just the count 0.
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            // A null element is a single int 0 with no payload after it.
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Non-null elements get a size-prefixed record, written with the caller's flags.
                writeTypedItemWithSize(parcel, parcelable, flags);
            }
        }
        finishObjectHeader(parcel, start);
    }

    public static void writeTypedList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            // Each element is cast to Parcelable, so any other element type throws
            // ClassCastException here; unlike writeTypedArray, flags is always 0.
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeTypedItemWithSize(parcel, parcelable, 0);
            }
        }
        finishObjectHeader(parcel, start);
    }

    // signed 2.30 fixed point number
    public static double readFixedPoint0230(ByteBuffer buffer) {
        // The four bytes are read in stored order, so the value is big-endian whatever order the
        // buffer is set to; fewer than four remaining bytes raise BufferUnderflowException.
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        // The first byte keeps its sign in bits 24-31 while the other three are masked to 0-255,
        // giving a signed 32-bit int divided by 2^30; bytes 40 00 00 00 give 1.0 and C0 00 00 00
        // give -1.0.
        return (bytes[0] << 24 & ~0xffffff | bytes[1] << 16 & 0xff0000 | 0xff00 & bytes[2] << 8 | bytes[3] & 0xff) / 1.073741824E09;
    }

    // writes the field header with a placeholder length and returns where the payload starts
    public static int beginObjectHeader(Parcel parcel, int id) {
        // Unlike writeInt's size bits, all upper 16 bits are set here, and the real length goes in
        // the next int, which starts as 0.
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        // With the header at position 0 this returns 8: four bytes of id header, then four bytes
        // of placeholder.
        return parcel.dataPosition();
    }

    public static boolean areEqual(Object first, String second) {
        // The same reference, two nulls included, is equal; a null first gives false, and a null
        // second with a non-null first reaches equals, which returns false for null.
        if (first != second) {
            if (first == null) {
                return false;
            }
            if (!first.equals(second)) {
                return false;
            }
        }
        return true;
    }

    // signed 16.16 fixed point number
    public static double readFixedPoint1616(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        // Same signed big-endian assembly as readFixedPoint0230, divided by 2^16: bytes 00 01 80
        // 00 give 98304 / 65536 = 1.5, and FF FF 80 00 give -0.5.
        return (bytes[0] << 24 & ~0xffffff | bytes[1] << 16 & 0xff0000 | 0xff00 & bytes[2] << 8 | bytes[3] & 0xff) / 65536.0;
    }

    // fills in the payload length left open by beginObjectHeader
    public static void finishObjectHeader(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        // start - 4 is the placeholder from beginObjectHeader. Continuing that example, a 12-byte
        // payload ends at 20, so 12 is written at 4 and the position returns to 20 for later
        // appends.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    public static void writeTypedItemWithSize(Parcel parcel, Parcelable parcelable, int flags) {
        int headerPosition = parcel.dataPosition();
        // The 1 only reserves the 4-byte size slot; it is overwritten below with the payload byte
        // count, so the marker ends up holding a size.
        parcel.writeInt(1);
        int startPosition = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int endPosition = parcel.dataPosition();
        // Seeking back to patch and then to endPosition leaves the next element to follow this
        // payload.
        parcel.setDataPosition(headerPosition);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    public static long readUInt32(ByteBuffer buffer) {
        // getInt follows the buffer's byte order and sign-extends into the long; adding 2^32 maps
        // negatives to 0..2^32-1, so -1 becomes 4294967295.
        long value = buffer.getInt();
        return value < 0L ? value + 4294967296L : value;
    }

    public static long readUInt64(ByteBuffer buffer) {
        // The first four bytes are the high half; a high half of 0x80000000 or more shifts into
        // the sign bit, and the method throws after consuming only those four bytes.
        long high = readUInt32(buffer) << 32;
        if (high < 0L) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }
        // Adding the low half cannot overflow, because the high value has zero low 32 bits and is
        // below 2^63.
        return readUInt32(buffer) + high;
    }

    public static void applyBackgroundElevation(View view) {
        // Only MaterialShapeDrawable backgrounds are updated; any other background, null included,
        // is left alone.
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            applyParentElevation(view, (MaterialShapeDrawable) background);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        // Same framing as writeString: a null bundle leaves the field out, and the length covers
        // all bytes writeBundle emits.
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        // writeByteArray carries its own array length inside the framed payload.
        parcel.writeByteArray(bytes);
        finishObjectHeader(parcel, start);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        // The binder goes in as a strong binder reference within the length-framed payload.
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, start);
    }

    public void setTransitionVisibility(View view, int visibility) {
        // A missing mViewFlags only writes a log line and sets the flag, so later calls change
        // nothing.
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                // Java precedence makes the write visibility | (flags & ~0xc), so old bits are
                // cleared before the new value goes in. With View.GONE (8) set and View.INVISIBLE
                // (4) passed, 8 is cleared and 4 set. Visibility bits outside 0xc would pass
                // through. Only the field is written; no layout or invalidate call follows.
                int flags = field.getInt(view);
                // 0xc masks the visibility bits of mViewFlags
                viewFlagsField.setInt(view, visibility | flags & ~0xc);
            } catch (IllegalAccessException e) {
                // ignored
            }
        }
    }

    /**
     * Worked solution for the getImages question: gradient 2(3) + 3 = 9 at (3, 6), then y - 6 =
     * 9(x - 3) gives y = 9x - 21.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String getMessage() {
        return "<p><b> Find the equation of the tangent to the curve $ \\; y = x^2 + 3x - 12 \\; $ at the point $ \\; (3, \\; 6). $ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = x^2 + 3x - 12 $$ $$ \\dfrac{dy}{dx} = 2x + 3 $$<p><font color = 'red'> We use $ \\; x = 3 \\; $ from point $ (3, \\; 6): $ </font></p>$$ \\dfrac{dy}{dx} = 2(3) + 3 = 9 $$<p><font color = 'red'>The required tangent also has gradient $ \\; 9 \\; $ and passes through $ \\; (3, \\; 6): $ </font></p><p align = 'center'> If another point $ \\; (x, \\: y) \\; $ lies on the tangent: </font></p> $$  {y - 6 \\over x - 3} = 9 $$$$ y - 6 = 9x - 27 $$<p align = 'center'> Tangent is  $ \\enspace y = 9x - 21 .$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * Eleven entries: index 0 holds "0" and indices 1 to 10 hold letters A to D.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String[] getAnswerKey() {
        return new String[]{"0", "B", "A", "D", "C", "B", "D", "A", "C", "B", "D"};
    }

    /**
     * Index 0 is the prompt and 1 to 4 the candidates, the layout of every five-element array
     * here. Here 2x = 8 gives x = 4 and y = 16, so y = 8x - 16 sits at index 3; getLabel has the
     * steps.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String[] getAnswers() {
        return new String[]{"  Find the equation of the tangent to curve $ \\; y = x^2  \\; $ with gradient $ \\; 8.$", " $ y = 8x + 16 $ ", " $ y = -16x - 8 $ ", " $ y = 8x - 16 $ ", " $ y = -8x + 16 $ "};
    }

    /**
     * For x = 2 the gradient is 2(2) + 2 = 6 and y = 5, so y = 6x - 7 is at index 1; getSubtitle
     * has the steps.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String[] getUnits() {
        return new String[]{"  Find the equation of the tangent to curve $ \\; y = x^2 + 2x - 3  \\; $ at the point where $ \\; x = 2. $ ", " $  y = 6x - 7  $ ", " $  y = - 6x - 7  $ ", " $  y = 6x + 7  $ ", " $  y = - 7x + 6  $ "};
    }

    /**
     * 2x - 2 = -3 gives x = -1/2 and y = 9/4, so y = -3x + 3/4 is at index 2; getCategory has the
     * steps.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String[] getLevels() {
        return new String[]{"  Find the equation of tangent to the curve $ \\; y = x^2 - 2x + 1  \\; $ with gradient $ \\; -3 .$ ", " $ y = -3x - 3 $ ", " $ y = -3x + \\frac{3}{4} $ ", " $ y = 3x + 3 $ ", " $ y = 3x - 3 $ "};
    }

    /**
     * The tangent y = 9x - 21 is at index 2; getMessage holds the steps.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String[] getImages() {
        return new String[]{"  Find the equation of the tangent to the curve $ \\; y = x^2 + 3x - 12 \\; $ at the point $ \\; (3, \\; 6). $ ", " $ y = 9x + 21 $ ", " $ y = 9x - 21 $ ", " $ y = - 9x - 21 $ ", " $ y = -9x + 21 $ "};
    }

    /**
     * Two entries: a heading, then an introduction whose embedded newline splits it into two
     * lines.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String[] getIntroTexts() {
        return new String[]{"Tangents to a curve:", "Use the gradient and a known point to find the tangent. \n The Pass Mark to Level 10 is 80%"};
    }

    /**
     * At x = 1/2 the gradient is 4(1/2) - 6 = -4, so y = -4x + 2 + 9/2 = -4x + 13/2 at index 1;
     * getFooter has the steps.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String[] getSteps() {
        return new String[]{" Find the equation of the tangent to curve $ \\; y = 2x^2 - 6x + 7 \\; $ at the point $ \\; (\\frac{1}{2}, \\; \\frac{9}{2}). $ ", " $ y = -4x + \\frac{13}{2} $ ", " $ y = -4x - \\frac{2}{13} $ ", " $ y = 4x + \\frac{13}{2} $ ", " $ y = 4x - \\frac{2}{13}  $ "};
    }

    /**
     * At x = -2 the gradient is -5 and y = 6, so y = -5x - 4 is at index 4; getTitle has the
     * steps.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String[] getTags() {
        return new String[]{"  Find the equation of the tangent to curve $ \\; y = x^2 - x  \\; $ at the point where $ \\; x = -2. $ ", " $ y =  5x - 4 $ ", " $ y = - 4x + 5 $ ", " $ y =  5x + 4 $ ", " $ y = - 5x - 4 $ "};
    }

    /**
     * x^2 + x - 6 = 0 gives x = 2 and x = -3, hence y = -7/3 and y = 37/2, the pair at index 4;
     * getVersion has the steps.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String[] getExplanations() {
        return new String[]{"  Find the equations of the horizontal tangents to the curve $ \\; y = \\frac{1}{3}x^3 + \\frac{1}{2}x^2 - 6x + 5 .$ ", " $ y = \\frac{3}{7}, \\; y =  -\\frac{37}{2} $ ", " $ y = -\\frac{7}{3}, \\; y =  \\frac{2}{37} $ ", " $ y = \\frac{7}{3}, \\; y =  \\frac{37}{2} $ ", " $ y = -\\frac{7}{3}, \\; y =  \\frac{37}{2} $ "};
    }

    /**
     * Worked solution for the getAliases question: the gradient at x = 2 is 12 + 12 - 3 = 21, and
     * y - 13 = 21(x - 2) gives y = 21x - 29.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String getAuthor() {
        return "<p><b> Find the equation of the tangent to curve $ \\; y = x^3 + 3x^2 - 3x - 1 \\; $ at the point $ \\; (2, \\; 13). $ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = x^3 + 3x^2 - 3x - 1 $$ $$ \\dfrac{dy}{dx} = 3x^2 + 6x - 3 $$ <p><font color = 'red'> We use $ \\; x = 2 \\; $ from point $ (2, \\; 13) $ </font></p>$$ \\dfrac{dy}{dx} = 3(2^2) + 6(2) - 3 = 21 $$ <p><font color = 'red'>The required tangent also has gradient $ \\; 21 \\; $ and passes through $ \\; (2, \\; 13): $ </font></p> <p align = 'center'> If another point $ \\; (x, \\: y) \\; $ lies on the tangent: </p> $$  {y - 13 \\over x - 2} = 21 $$$$ y - 13 = 21(x - 2) $$$$ y - 13 = 21x - 42 $$<p align = 'center'> Tangent is $ \\enspace y = 21x - 29 . $ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * Worked solution for the getExplanations question, solving dy/dx = 0 and substituting each
     * root into the curve.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String getVersion() {
        return "<p><b> Find the equations of the horizontal tangents to the curve $ \\; y = \\frac{1}{3}x^3 + \\frac{1}{2}x^2 - 6x + 5 .$ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = \\tfrac{1}{3}x^3 + \\tfrac{1}{2}x^2 - 6x + 5 $$ $$ \\dfrac{dy}{dx} = x^2 + x - 6 $$<p><font color = 'red'> We equate $ \\; \\dfrac{dy}{dx} \\; $ to the gradient of the horizontal tangents which is zero: </font></p> $$ x^2 + x - 6 = 0 $$<p><font color = 'red'> On factorization: </font></p> $$ (x - 2)(x + 3) = 0 $$ $$ x = 2 \\enspace or \\enspace x = -3 $$<p><font color = 'red'> We now put $ \\; x  \\; $ into the curve to find $\\; y : $ </font></p> $$ At \\; x = 2; \\enspace y = \\tfrac{1}{3}(2)^3 + \\tfrac{1}{2}(2)^2 - 6(2) + 5 $$ $$ y = -\\tfrac{7}{3}  $$ $$ At \\; x = -3; \\enspace y = \\tfrac{1}{3}(-3)^3 + \\tfrac{1}{2}(-3)^2 - 6(-3) + 5  $$ $$ y =  \\frac{37}{2}  $$<p align = 'center'> The tangents are $ \\;  y = -\\frac{7}{3}, \\enspace y =  \\frac{37}{2} . $ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * The tangent y = 21x - 29 from getAuthor is at index 4.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String[] getAliases() {
        return new String[]{"  Find the equation of the tangent to curve $ \\; y = x^3 + 3x^2 - 3x - 1 \\; $ at the point $ \\; (2, \\; 13). $ ", " $ y = - 21x - 29  $ ", " $ y = - 29x + 21  $ ", " $ y = 21x + 29  $ ", " $ y = 21x - 29  $ "};
    }

    /**
     * Worked solution for the getTags question, finding y = 6 from the curve before using the
     * gradient -5.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String getTitle() {
        return "<p><b> Find the equation of the tangent to curve $ \\; y = x^2 - x  \\; $ at the point where $ \\; x = -2. $ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = x^2 -x $$ $$ \\dfrac{dy}{dx} = 2x - 1 $$$$ At  \\space x = -2; \\enspace \\dfrac{dy}{dx} = 2(-2) - 1 = -5 $$<p><font color = 'red'> We also put $ \\; x = -2 \\; $ into the curve to find $\\; y : $ </font></p> $$ y = (-2)^2 -(-2) = 6 $$ $$ hence \\quad point \\; (-2, \\; 6) $$ <p><font color = 'red'>The required tangent also has gradient $ \\; -5 \\; $ and passes through $ \\; (-2, \\; 6): $ </font></p> <p align = 'center'> If another point $ \\; (x, \\: y) \\; $ lies on the tangent: </p> $$  {y - 6 \\over x + 2} = -5 $$$$ y - 6 =  -5(x + 2) $$$$ y  =  -5x - 10 + 6 $$<p align = 'center'> Tangent is $ \\; y = - 5x - 4 . $ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * Worked solution for the getAnswers question, where the gradient is given and x comes from 2x
     * = 8.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String getLabel() {
        return "<p><b> Find the equation of the tangent to curve $ \\; y = x^2  \\; $ with gradient $ \\; 8.$ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = x^2 $$ $$ \\dfrac{dy}{dx} = 2x $$<p><font color = 'red'> We equate $ \\; \\dfrac{dy}{dx} \\; $ to the given gradient $ \\; (8) \\;$, to find $\\; x :$ </font></p> $$ 2x = 8 $$ $$ x = 4 $$<p><font color = 'red'> We now put $ \\; x = 4 \\; $ into the curve to find $\\; y : $ </font></p> $$ y = 4^2 = 16 $$ $$ hence \\enspace point \\; (4, \\; 16)  $$ <p><font color = 'red'>So the required tangent has gradient $ \\; 8 \\; $ and passes through $ \\; (4, \\; 16): $ </font></p> <p align = 'center'> If another point $ \\; (x, \\: y) \\; $ lies on the tangent: </p> $$ {y - 16 \\over x - 4} = 8 $$$$ y - 16 =  8(x - 4) $$$$ y  =  8x - 32 + 16 $$<p align = 'center'> Tangent is $ \\; y = 8x - 16 . $ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * Worked solution for the getSteps question, through the point (1/2, 9/2).
     */
    @Override // app.quiz.ui.QuizTextSource
    public String getFooter() {
        return "<p> Find the equation of the tangent to curve $ \\; y = 2x^2 - 6x + 7 \\; $ at the point $ \\; (\\frac{1}{2}, \\; \\frac{9}{2}). $ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = 2x^2 - 6x + 7 $$ $$ \\dfrac{dy}{dx} = 4x - 6 $$ <p><font color = 'red'> We use $ \\; x = \\frac{1}{2} \\; $ from point $ (\\frac{1}{2}, \\; \\frac{9}{2}) $ </font></p>$$ \\dfrac{dy}{dx} = 4(\\tfrac{1}{2}) - 6 = -4 $$ <p><font color = 'red'>The required tangent also has gradient $ \\; -4 \\; $ and passes through $ \\; (\\frac{1}{2}, \\; \\frac{9}{2}): $ </font></p> <p align = 'center'> If another point $ \\; (x, \\: y) \\; $ lies on the tangent: </p> $$  {y - \\frac{9}{2} \\over x - \\frac{1}{2}} = -4 $$$$ y - \\tfrac{9}{2} = -4(x - \\tfrac{1}{2}) $$$$ y - \\frac{9}{2} = -4x + 2 $$<p align = 'center'> Tangent is $ \\enspace y = -4x + \\frac{13}{2} .$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * Worked solution for the getTopics question: at x = 4 the gradient is 1/2 - 1/16 = 7/16, and
     * y = 7/16 x - 7/4 + 9/2 gives intercept 11/4.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String getKeyword() {
        return "<p><b> Find the equation of the tangent to curve $ \\; y = 2\\sqrt{x} + \\frac{1}{\\sqrt{x}}  \\; $ at the point $ \\; (4, \\; \\frac{9}{2}).$ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = 2x^{1/2} + x^{-1/2} $$ $$ \\dfrac{dy}{dx} = x^{-1/2} - \\frac{1}{2}x^{-3/2} $$ $$ \\dfrac{dy}{dx} = \\frac{1}{\\sqrt{x}} - \\frac{1}{2\\sqrt{x^3}} $$ <p><font color = 'red'> We use $ \\; x = 4 \\; $ from point $ (4, \\; \\frac{9}{2}) $ </font></p>$$ \\dfrac{dy}{dx} = \\frac{1}{\\sqrt{4}} - \\frac{1}{2\\sqrt{4^3}} $$$$ \\dfrac{dy}{dx} = \\frac{1}{2} - \\frac{1}{16} = \\frac{7}{16} $$ <p><font color = 'red'>The required tangent also has gradient $ \\; \\frac{7}{16} \\; $ and passes through $ \\; (4, \\; \\frac{9}{2}): $ </font></p> <p align = 'center'> If another point $ \\; (x, \\: y) \\; $ lies on the tangent: </p> $$  {y - \\frac{9}{2} \\over x - 4} = \\frac{7}{16} $$$$ y - \\tfrac{9}{2} =  \\tfrac{7}{16}(x - 4) $$$$ y  =  \\tfrac{7}{16}x - \\tfrac{7}{4} + \\tfrac{9}{2} $$<p align = 'center'> Tangent is $ \\enspace y = \\tfrac{7}{16}x + \\tfrac{11}{4} . $ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * The gradient at x = -2 is -4 - 1/4 = -17/4, so y = -17/4 x - 17/2 + 7/2 = -17/4 x - 5, the
     * candidate at index 3; getDescription has the steps.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String[] getHints() {
        return new String[]{"  Find the equation of the tangent to curve $ \\; y = x^2 + \\frac{1}{x} \\; $ at the point $ \\; (-2, \\; \\frac{7}{2}). $ ", " $ y =  5x - \\frac{17}{4} $ ", " $ y = - \\frac{17}{4}x + 5 $ ", " $ y = - \\frac{17}{4}x - 5 $ ", " $ y = \\frac{17}{4}x + 5 $ "};
    }

    /**
     * The tangent y = 7/16 x + 11/4 is at index 2; getKeyword has the steps.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String[] getTopics() {
        return new String[]{"  Find the equation of the tangent to curve $ \\; y = 2\\sqrt{x} + \\frac{1}{\\sqrt{x}}  \\; $ at the point $ \\; (4, \\; \\frac{9}{2}).$", " $ y = -\\frac{7}{16}x - \\frac{11}{4} $ ", " $ y = \\frac{7}{16}x + \\frac{11}{4} $ ", " $ y = \\frac{7}{16}x - \\frac{4}{11} $ ", " $ y = - \\frac{11}{4}x + \\frac{7}{16} $ "};
    }

    /**
     * Worked solution for the getUnits question, through the point (2, 5).
     */
    @Override // app.quiz.ui.QuizTextSource
    public String getSubtitle() {
        return "<p><b> Find the equation of the tangent to curve $ \\; y = x^2 + 2x - 3  \\; $ at the point where $ \\; x = 2. $ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = x^2 + 2x - 3 $$ $$ \\dfrac{dy}{dx} = 2x + 2 $$$$ At \\; x = 2; \\enspace \\dfrac{dy}{dx} = 2(2) + 2 = 6 $$<p><font color = 'red'> We also put $ \\; x = 2 \\; $ into the curve to find $\\; y : $ </font></p> $$ y = 2^2 + 2(2) - 3 = 5 $$ $$ hence \\quad point \\; (2, \\; 5) $$ <p><font color = 'red'>The required tangent also has gradient $ \\; 6 \\; $ and passes through $ \\; (2, \\; 5): $  </font></p> <p align = 'center'> If another point $ \\; (x, \\: y) \\; $ lies on the tangent: </p> $$  {y - 5 \\over x - 2} = 6 $$$$ y - 5 =  6(x - 2) $$$$ y  =  6x - 12 + 5 $$<p align = 'center'> Tangent is $ \\enspace y = 6x - 7 . $ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * Worked solution for the getHints question, rewriting 1/x as x^{-1} before differentiating.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String getDescription() {
        return "<p> Find the equation of the tangent to curve $ \\; y = x^2 + \\frac{1}{x} \\; $ at the point $ \\; (-2, \\; \\frac{7}{2}). $ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = x^2 + x^{-1} $$ $$ \\dfrac{dy}{dx} = 2x - x^{-2} $$ $$ \\dfrac{dy}{dx} = 2x - \\frac{1}{x^2} $$ <p><font color = 'red'> We use $ \\; x = -2 \\; $ from point $ (-2, \\; \\frac{7}{2}) $ </font>$$ \\dfrac{dy}{dx} = 2(-2) - \\dfrac{1}{(-2)^2} = - \\frac{17}{4} $$<p><font color = 'red'>The required tangent also has gradient $ \\; - \\frac{17}{4} \\; $ and passes through $ \\; (-2, \\; \\frac{7}{2}): $ </font><p align = 'center'> If another point $ \\; (x, \\: y) \\; $ lies on the tangent: </p> $$ {y - \\frac{7}{2} \\over x + 2} = - \\frac{17}{4} $$$$ y - \\tfrac{7}{2} = - \\tfrac{17}{4}(x + 2) $$$$ y  = - \\tfrac{17}{4}x - \\tfrac{17}{2} + \\tfrac{7}{2} $$<p align = 'center'> Tangent is $ \\enspace y = - \\frac{17}{4}x - 5 . $ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * Worked solution for the getLevels question: 2x - 2 = -3 gives x = -1/2, and the curve gives
     * y = 9/4.
     */
    @Override // app.quiz.ui.QuizTextSource
    public String getCategory() {
        return "<p><b> Find the equation of tangent to the curve $ \\; y = x^2 - 2x + 1  \\; $ with gradient $ \\; -3 .$ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = x^2 - 2x + 1 $$ $$ \\dfrac{dy}{dx} = 2x - 2 $$<p><font color = 'red'> We equate $ \\; \\dfrac{dy}{dx} \\; $ to the given gradient $ \\; (-3) \\;$, to find $\\; x :$ </font></p> $$ 2x - 2 = -3 $$ $$ x = - \\tfrac{1}{2} $$<p><font color = 'red'> We now put $ \\; x = -\\frac{1}{2} \\; $ into the curve to find $\\; y : $ </font></p> $$ y = (- \\tfrac{1}{2})^2 - 2(- \\tfrac{1}{2}) + 1 = \\tfrac{9}{4} $$ $$ hence \\enspace point \\; (- \\tfrac{1}{2}, \\; \\tfrac{9}{4})  $$ <p><font color = 'red' >So the required tangent has gradient $ \\; -3 \\; $ and passes through $ \\; (- \\frac{1}{2}, \\; \\frac{9}{4}): $ </font></p> <p align = 'center'> If another point $ \\; (x, \\: y) \\; $ lies on the tangent: </p> $$ {y - \\frac{9}{4} \\over x + \\frac{1}{2}} = -3 $$$$ y - \\tfrac{9}{4} =  -3(x + \\tfrac{1}{2}) $$$$ y  =  -3x - \\tfrac{3}{2} + \\tfrac{9}{4} $$<p align = 'center'> Tangent is $ \\; y = -3x + \\tfrac{3}{4} . $ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }
}
