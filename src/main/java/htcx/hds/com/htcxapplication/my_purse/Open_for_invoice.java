/*
 * Shows the invoice screen as a fragment, wiring the back, address and explanation views to one
 * listener that switches on view id, and giving the amount field a larger hint. Back finishes the
 * host activity with a left slide. The address entry opens My_purse with My_purse.puse_5 under
 * "puse_1". The explanation text pops up a dialog built from a separate layout, which its own
 * close image dismisses.
 */
package htcx.hds.com.htcxapplication.my_purse;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;

public class Open_for_invoice extends Fragment{

    LinearLayout car_back,add_ress;
    EditText money_Et;
    TextView fapiaoshuoming_text;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.open_for_invoice, container, false);
        initView(view);
        // Runs after initView, but the two do not depend on each other, since setEtTextContent
        // looks up money_Et itself.
        setEtTextContent(view);
        return view;
    }

    public void windowsXl(){
        // With a null parent, the root's layout width and height attributes are not turned into
        // layout params; the dialog window sizes the view instead.
        final View invoice_sm = getActivity().getLayoutInflater().inflate(R.layout.invoice_sm, null);
        ImageView diss_miss= (ImageView) invoice_sm.findViewById(R.id.diss_miss);
        AlertDialog.Builder builder=new AlertDialog.Builder(getContext(),R.style.invoice);
        final Dialog dialog=builder.create();
        // show comes before setContentView because an AlertDialog installs its own content when
        // first shown, which would replace a view set earlier. The dialog is a local, so each tap
        // on the explanation text builds and shows a fresh one.
        dialog.show();
        dialog.getWindow().setContentView(invoice_sm);
        diss_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    private void setEtTextContent(View view){
        money_Et= (EditText) view.findViewById(R.id.money_Et);
        // The hint is wrapped in a span so only the hint text is enlarged. AbsoluteSizeSpan with
        // true reads 42 as dip, and the span runs from 0 to the length, which is 3 for "0.0".
        SpannableString ss=new SpannableString("0.0");
        AbsoluteSizeSpan as=new AbsoluteSizeSpan(42,true);
        ss.setSpan(as,0,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        money_Et.setHint(ss);
    }
    private void initView(View view){
        car_back= (LinearLayout) view.findViewById(R.id.car_back);
        add_ress= (LinearLayout) view.findViewById(R.id.add_ress);
        fapiaoshuoming_text= (TextView) view.findViewById(R.id.fapiaoshuoming_text);
        onCilks os=new onCilks();
        car_back.setOnClickListener(os);
        add_ress.setOnClickListener(os);
        fapiaoshuoming_text.setOnClickListener(os);
    }
    class onCilks implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            Intent initadreess;
            switch (v.getId()){
                case R.id.car_back:
                    getActivity().finish();
                    // finish then overridePendingTransition, in that order, so the exit plays the
                    // platform left-slide pair rather than the default.
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
                    break;
                case R.id.fapiaoshuoming_text:
                    windowsXl();
                    break;
                case R.id.add_ress:
                    initadreess=new Intent(getContext(), My_purse.class);
                    initadreess.putExtra("puse_1",My_purse.puse_5);
                    startActivity(initadreess);
                    getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
            }
        }
    }
}
