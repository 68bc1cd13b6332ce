/*
 * Groups several unrelated callbacks in one class, and the kind field decides how isValid checks a
 * value. apply rebuilds a cue from a Bundle through a G2.a_2.a_3 builder: text with its spans,
 * alignments, bitmap and layout numbers. Each of these is read only when its key exists, so the
 * builder's defaults stay in place otherwise. d applies a sign-preserving piecewise power curve,
 * then ignores its input, and the static helpers do small arithmetic, attribute lookup and
 * log-message joining.
 */
package app.bundle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import o1.M_2;

import org.xml.sax.Attributes;

public final class CueBundleConverter implements Z6.e_2, F0.l_2, SuccessContinuation, ValueValidator, M_2 {
    /**
     * Set at construction and read only by isValid. Kinds 6 and 9 check longs, 7 and 8 check
     * closed unit ranges, and any other value checks the half-open range.
     */
    public final int kind;

    public CueBundleConverter(int kind) {
        this.kind = kind;
    }

    /**
     * For example, (10, 5, 3, 1) gives 13; int overflow wraps silently.
     */
    public static int combine(int base, int added, int subtracted, int extra) {
        return (base + added) - subtracted + extra;
    }

    /**
     * Maps the attribute's local name at index through K5.j.g_2.fromString and returns that enum
     * constant's position.
     */
    public static int localNameOrdinal(Attributes attributes, int index) {
        return K5.j.g_2.fromString(attributes.getLocalName(index)).ordinal();
    }

    public static void logConcatenated(String prefix, String suffix, String tag) {
        H2.n_2.f(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    @Override
    public final Object apply(Object obj) {
        String lineTypeKey;
        G2.a_2.a_3 builder = new G2.a_2.a_3();
        Bundle bundle = (Bundle) obj;
        // Spans are restored only when text is present, because they are attached to a
        // SpannableString built from that text.
        CharSequence charSequence = bundle.getCharSequence(G2.a_2.r);
        if (charSequence != null) {
            builder.a = charSequence;
            ArrayList parcelableArrayList = bundle.getParcelableArrayList(G2.a_2.s);
            if (parcelableArrayList != null) {
                Spannable spannable = SpannableString.valueOf(charSequence);
                Iterator it = parcelableArrayList.iterator();
                while (it.hasNext()) {
                    Bundle spanBundle = (Bundle) it.next();
                    int start = spanBundle.getInt(G2.c_2.a);
                    int end = spanBundle.getInt(G2.c_2.b);
                    int flags = spanBundle.getInt(G2.c_2.c);
                    // A missing type reads as -1, which matches no branch below, so that span is
                    // dropped.
                    int type = spanBundle.getInt(G2.c_2.d, -1);
                    BaseBundle spanData = spanBundle.getBundle(G2.c_2.e);
                    // Type 1 carries a string and an int, type 2 carries three ints, and type 3
                    // carries no data; any other type is skipped.
                    if (type != 1) {
                        if (type == 2) {
                            // Throws NullPointerException when the nested data bundle is missing,
                            // which fails the whole conversion.
                            spanData.getClass();
                            spannable.setSpan(new G2.f_2(spanData.getInt(G2.f_2.d), spanData.getInt(G2.f_2.e), spanData.getInt(G2.f_2.f)), start, end, flags);
                        } else if (type == 3) {
                            spannable.setSpan(new G2.d_2(), start, end, flags);
                        }
                        continue;
                    }
                    // Type 1 likewise fails when its nested bundle or its string is absent.
                    spanData.getClass();
                    spannable.setSpan(new G2.e_2(Objects.requireNonNull(spanData.getString(G2.e_2.c)), spanData.getInt(G2.e_2.d)), start, end, flags);
                }
                builder.a = spannable;
            }
        }
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(G2.a_2.t);
        if (alignment != null) {
            builder.c = alignment;
        }
        Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(G2.a_2.u);
        if (alignment2 != null) {
            builder.d = alignment2;
        }
        // A parcelled bitmap takes priority; the byte array is decoded only as a fallback, and
        // BitmapFactory yields null for bytes it cannot decode.
        Bitmap bitmap = (Bitmap) bundle.getParcelable(G2.a_2.v);
        if (bitmap != null) {
            builder.b = bitmap;
        } else {
            byte[] byteArray = bundle.getByteArray(G2.a_2.w);
            if (byteArray != null) {
                builder.b = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            }
        }
        String lineKey = G2.a_2.x;
        // Line value and line type are applied together, and only when both keys exist; either one
        // alone is ignored.
        if (bundle.containsKey(lineKey) && bundle.containsKey(lineTypeKey = G2.a_2.y)) {
            float line = bundle.getFloat(lineKey);
            int lineType = bundle.getInt(lineTypeKey);
            builder.e = line;
            builder.f = lineType;
        }
        String lineAnchorKey = G2.a_2.z;
        if (bundle.containsKey(lineAnchorKey)) {
            builder.g = bundle.getInt(lineAnchorKey);
        }
        String positionKey = G2.a_2.A;
        if (bundle.containsKey(positionKey)) {
            builder.h = bundle.getFloat(positionKey);
        }
        String positionAnchorKey = G2.a_2.B;
        if (bundle.containsKey(positionAnchorKey)) {
            builder.i = bundle.getInt(positionAnchorKey);
        }
        // Text size likewise needs both the size key and the size-type key.
        String textSizeKey = G2.a_2.D;
        if (bundle.containsKey(textSizeKey)) {
            String textSizeTypeKey = G2.a_2.C;
            if (bundle.containsKey(textSizeTypeKey)) {
                float textSize = bundle.getFloat(textSizeKey);
                int textSizeType = bundle.getInt(textSizeTypeKey);
                builder.k = textSize;
                builder.j = textSizeType;
            }
        }
        String sizeKey = G2.a_2.E;
        if (bundle.containsKey(sizeKey)) {
            builder.l = bundle.getFloat(sizeKey);
        }
        String bitmapHeightKey = G2.a_2.F;
        if (bundle.containsKey(bitmapHeightKey)) {
            builder.m = bundle.getFloat(bitmapHeightKey);
        }
        // Reading a colour turns n on, but the check below turns it off again unless the boolean
        // under key H is true. So n ends true only when both the colour and a true H are present;
        // a true H without a colour leaves the builder default.
        String windowColorKey = G2.a_2.G;
        if (bundle.containsKey(windowColorKey)) {
            builder.o = bundle.getInt(windowColorKey);
            builder.n = true;
        }
        if (!bundle.getBoolean(G2.a_2.H, false)) {
            builder.n = false;
        }
        String verticalTypeKey = G2.a_2.I;
        if (bundle.containsKey(verticalTypeKey)) {
            builder.p = bundle.getInt(verticalTypeKey);
        }
        String shearKey = G2.a_2.J;
        if (bundle.containsKey(shearKey)) {
            builder.q = bundle.getFloat(shearKey);
        }
        return builder.a();
    }

    /**
     * Takes the magnitude. At or above 0.0031308049535603718 it raises it to the power 5/12,
     * subtracts 0.0521 and divides by 0.9479; below that it divides by 0.0774. The sign of x is
     * then restored, so d(-0.001) is about -0.0129.
     */
    @Override
    public final double d(double x) {
        double magnitude = Math.abs(x);
        double result = magnitude >= 0.0031308049535603718d ? (Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : magnitude / 0.07739938080495357d;
        return Math.copySign(result, x);
    }

    @Override
    public final boolean isValid(Object obj) {
        // The casts throw ClassCastException when the value's type doesn't suit the kind: Long for
        // 6 and 9, Double otherwise. In the default case 0.0 fails but 1.0 passes.
        switch (this.kind) {
            case 6:
                return ((Long) obj).longValue() >= 0;
            case 7:
                double doubleValue = ((Double) obj).doubleValue();
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            case 8:
                double doubleValue2 = ((Double) obj).doubleValue();
                return doubleValue2 >= 0.0d && doubleValue2 <= 1.0d;
            case 9:
                return ((Long) obj).longValue() >= 0;
            default:
                double doubleValue3 = ((Double) obj).doubleValue();
                return doubleValue3 > 0.0d && doubleValue3 <= 1.0d;
        }
    }

    /**
     * Ignores the incoming result and returns an already completed Task holding null.
     */
    @Override
    public final Task then(Object obj) {
        return Tasks.forResult(null);
    }
}
