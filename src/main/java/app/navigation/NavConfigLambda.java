/*
 * Bundles small callbacks behind one Function1: builder setup for navigation, single-character
 * predicates, a device-feature check, a coroutine-element lookup, property setters and a keyframe
 * timeline. AppNavGraph uses cases 1 and 2 for route argument types, and case 4 builds a nested
 * case-3 instance, so those bodies depend on each other. Each case casts its argument to the type
 * it needs, so handing an instance the wrong kind of object throws ClassCastException.
 */
package app.navigation;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Several small lambdas merged into one class; classId selects which body runs.
public final class NavConfigLambda implements Function1 {
    /**
     * Set once and never reassigned, so an instance always runs the same case; any value outside 0
     * to 17 reaches the default branch.
     */
    public final int classId;

    public NavConfigLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            // Cases 0 and 3 write true and false respectively into the same builder field; case 4
            // relies on the case-3 form.
            case 0:
                k7.n0_2 popUpToBuilder = (k7.n0_2) obj;
                Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
                popUpToBuilder.a = true;
                return unit;
            case 1:
                k7.i_2 navArgumentBuilder = (k7.i_2) obj;
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                k7.d_2 navType = k7.j0_2.j;
                navArgumentBuilder.a.c = navType;
                return unit;
            case 2:
                k7.i_2 navArgumentBuilder2 = (k7.i_2) obj;
                Intrinsics.checkNotNullParameter(navArgumentBuilder2, "$this$navArgument");
                k7.d_2 navType2 = k7.j0_2.h;
                navArgumentBuilder2.a.c = navType2;
                return unit;
            case 3:
                k7.n0_2 popUpToBuilder2 = (k7.n0_2) obj;
                Intrinsics.checkNotNullParameter(popUpToBuilder2, "$this$popUpTo");
                popUpToBuilder2.a = false;
                return unit;
            case 4:
                k7.d0_2 navigateBuilder = (k7.d0_2) obj;
                Intrinsics.checkNotNullParameter(navigateBuilder, "$this$navigate");
                // Passes a fresh case-3 instance as the configuration for the "home" entry, so the
                // false written by case 3 applies there.
                navigateBuilder.a("home", new NavConfigLambda(3));
                navigateBuilder.b = true;
                return unit;
            case 5:
                // Cases 5 to 10 test one character and return a boxed Boolean; 5 and 6 both match
                // '-', and 8 and 9 both match ':'.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 6:
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 7:
                char charValue = ((Character) obj).charValue();
                // Accepts either letter case, so both 'T' and 't' give true.
                return Boolean.valueOf(charValue == 'T' || charValue == 't');
            case 8:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 9:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 10:
                char charValue2 = ((Character) obj).charValue();
                // ':' is the code point right after '9', so this range covers exactly the ASCII
                // digits: '7' gives true, while ':' and '/' give false.
                return Boolean.valueOf('0' <= charValue2 && charValue2 < ':');
            case 11:
                c1.t1_2 accessorScope = (c1.t1_2) obj;
                c1.f3_2 localContext = r2.l0_2.b;
                // Leanback feature marks a TV device
                boolean hasSystemFeature = ((Context) c1.v_2.B(accessorScope, localContext)).getPackageManager().hasSystemFeature("android.software.leanback");
                // Returns x.b_2.c when the feature is absent and x.e_2.b when it is present.
                if (!hasSystemFeature) {
                    return x.b_2.c;
                }
                return x.e_2.b;
            case 12:
                k2.j0_2 item = (k2.j0_2) obj;
                // Ignores the item and accepts every input.
                return Boolean.TRUE;
            case 13:
                ((Float) obj).floatValue();
                return unit;
            case 14:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Yields the element only when it is an xa.u_2 and null otherwise, so callers can
                // test for null instead of checking the type.
                return element instanceof xa.u_2 ? (xa.u_2) element : null;
            case 15:
                y2.v_2.d((y2.x_2) obj, 0);
                return unit;
            case 16:
                t.h0_2 keyframesBuilder = (t.h0_2) obj;
                // The timeline lasts 6000 ms and climbs by 90 up to 360. Each step takes 300 ms
                // and then holds for 1200 ms: 90 at 300 and still 90 at 1500, then 180 at 1800.
                // Four 1500 ms steps fill the 6000 ms exactly.
                keyframesBuilder.a = 6000;
                keyframesBuilder.a(Float.valueOf(90.0f), 300).b = b1.m_2.a;
                keyframesBuilder.a(Float.valueOf(90.0f), 1500);
                keyframesBuilder.a(Float.valueOf(180.0f), 1800);
                keyframesBuilder.a(Float.valueOf(180.0f), 3000);
                keyframesBuilder.a(Float.valueOf(270.0f), 3300);
                keyframesBuilder.a(Float.valueOf(270.0f), 4500);
                keyframesBuilder.a(Float.valueOf(360.0f), 4800);
                keyframesBuilder.a(Float.valueOf(360.0f), 6000);
                return unit;
            case 17:
                y2.x_2 propertyReceiver = (y2.x_2) obj;
                y2.w_2 key = y2.t_2.l;
                propertyReceiver.a(key, Boolean.TRUE);
                return unit;
            default:
                // Any other classId lands here and only casts the argument, so an input that is
                // not a b3.j0_2 throws.
                b3.j0_2 receiver = (b3.j0_2) obj;
                return unit;
        }
    }
}
