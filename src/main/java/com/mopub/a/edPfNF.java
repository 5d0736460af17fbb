package com.mopub.a;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.core.StringDecoder;

class edPfNF {
    AnimatorSet hDtKjb;
    private int X7Jtfr;
    private int drXS2;
    private int v0mfPQ;
    private int xOurZ;
    private long PgARr0;
    private int F5WJUH;
    View ZZ3rF;

    final k TsCNwL_2;

    public edPfNF(k promoRewardView,View view, int i) {
        TsCNwL_2=promoRewardView;
        PgARr0=1000;
        ZZ3rF = view;
        this.F5WJUH = i;
        TsCNwL();
    }

    private void TsCNwL() {
        switch (F5WJUH) {
            case 0:
                v0mfPQ = 0;
                X7Jtfr = (TsCNwL_2.iizcHy / 6) * 5;
                int[] computeOffsets = TsCNwL_2.TsCNwL(ZZ3rF,v0mfPQ,X7Jtfr);
                drXS2 = computeOffsets[0];
                xOurZ = computeOffsets[1];
                PgARr0 = 1000;
                break;
            case 1:
                X7Jtfr = (TsCNwL_2.iizcHy * 3) / 7;
                v0mfPQ = 0;
                int[] computeOffsets2 = TsCNwL_2.TsCNwL(ZZ3rF,v0mfPQ,X7Jtfr);
                drXS2 = computeOffsets2[0];
                xOurZ = computeOffsets2[1];
                PgARr0 = 1000;
                break;
            case 2:
                X7Jtfr = (TsCNwL_2.iizcHy *2) / 7;
                v0mfPQ = 0;
                int[] computeOffsets3 = TsCNwL_2.TsCNwL(ZZ3rF,v0mfPQ,X7Jtfr);
                drXS2 = computeOffsets3[0];
                xOurZ = computeOffsets3[1];
                PgARr0 = 900;
                break;
            case 3:
                PgARr0 = 1200;
                X7Jtfr = (TsCNwL_2.iizcHy *6) / 7;
                v0mfPQ = 0;
                int[] computeOffsets4 = TsCNwL_2.TsCNwL(ZZ3rF,v0mfPQ,X7Jtfr);
                drXS2 = computeOffsets4[0];
                xOurZ = computeOffsets4[1];
                break;
            case 4:
                X7Jtfr = (TsCNwL_2.iizcHy *8) / 7;
                v0mfPQ = 0;
                int[] computeOffsets5 = TsCNwL_2.TsCNwL(ZZ3rF,v0mfPQ,X7Jtfr);
                drXS2 = computeOffsets5[0];
                xOurZ = computeOffsets5[1];
                PgARr0 = 1500;
                break;
        }
        hDtKjb = new AnimatorSet();
        hDtKjb.setDuration(PgARr0);

        ObjectAnimator primaryAnimator = ObjectAnimator.ofFloat(ZZ3rF, StringDecoder.decode(""), X7Jtfr, drXS2);
        ObjectAnimator secondaryAnimator = ObjectAnimator.ofFloat(ZZ3rF, StringDecoder.decode(""), v0mfPQ, xOurZ);
        hDtKjb.play(primaryAnimator).with(secondaryAnimator);
    }
}
