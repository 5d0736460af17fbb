package com.mopub.a;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calleto.android.PrefsHelper;

public class j extends FrameLayout {
    private int TsCNwL_2;
    protected Handler ZZ3rF;
    protected View PgARr0;
    protected final int hDtKjb = 0;
    protected final int F5WJUH = 1;
    protected final int c6lLoD = 2;
    public int k = hDtKjb;

    protected ViewGroup xOurZ;

    protected j$a drXS2;

    public j(@NonNull Context context) {
        super(context);
        TsCNwL_2 = -1;
        TsCNwL();
    }


    // the stored count per class picks one of the three layout variants
    private void X7Jtfr() {
        TsCNwL_2 = PrefsHelper.getInstance(getContext()).getInt(v0mfPQ(), 0);
        if (TsCNwL_2>=3){
            TsCNwL_2 =0;
        }
        k = TsCNwL_2;
    }

    protected void TsCNwL() {
        X7Jtfr();
        ZZ3rF = new Handler();
    }

    public ViewGroup getAdViewContainer() {
        return this.xOurZ;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TsCNwL_2++;
        ZZ3rF.removeCallbacksAndMessages(null);
        PrefsHelper.getInstance(this.getContext()).putInt(v0mfPQ(), TsCNwL_2);
    }

    public void setCloseViewVisiable(long delay) {
        ZZ3rF.postDelayed(new zGwCIO(this),delay);
    }

    public void setListerner(j$a listener) {
        this.drXS2 = listener;
    }

    protected String v0mfPQ(){
        return getClass().getName();
    }
}
