package com.mopub.a;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.core.R;
import com.core.StringDecoder;

import java.text.DecimalFormat;

public class f extends j {

    TextView TsCNwL_3;
    TextView X7Jtfr;
    TextView v0mfPQ;
    DecimalFormat qEe1iZ=new DecimalFormat(StringDecoder.decode("WFU="));

    public f(@NonNull Context context) {
        super(context);
    }

    private int X7Jtfr() {
        switch (k) {
            case 1:
                return R.layout.enff3d;
            case 2:
                return R.layout.ehtzt4;
            default:
                return R.layout.oqti;
        }
    }

    private void drXS2() {
        View view = findViewById(R.id.zGwCIO);
        view.setOnClickListener(new EnFf3d(this));

        View view2 = findViewById(R.id.DNd3N7);
        view2.setOnClickListener(new GIiaXw(this));

        View view3 = findViewById(R.id.Wtl3R3);
        view3.setOnClickListener(new oFW6j5(this));

        PgARr0 = findViewById(R.id.xcdNTR);
        PgARr0.setOnClickListener(new bmiKTA(this));

        xOurZ = findViewById(R.id.X7Jtfr);

        TsCNwL_3 = findViewById(R.id.NhRlX);

        X7Jtfr = findViewById(R.id.wsUDAT);
        this.v0mfPQ = findViewById(R.id.LWYdkW);

        ZZ3rF.postDelayed(new zk1Pd(this),100);
    }

    @Override
    protected void TsCNwL() {
        super.TsCNwL();
        View inflate = LayoutInflater.from(getContext()).inflate(X7Jtfr(), this, false);
        addView(inflate);
        drXS2();
    }
}
