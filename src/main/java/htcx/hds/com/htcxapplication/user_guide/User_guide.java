/*
 * Shows the guide index page and turns each tapped row into a new Sser_guide launch carrying the
 * number of the detail page to open. Seven clickable views share one listener that switches on
 * view id. The back row finishes the host activity. The five topic rows and the report link each
 * start Sser_guide with a page constant in the "user_01" extra, set a slide-from-right transition,
 * and show a short toast through ToastMessage.
 */
package htcx.hds.com.htcxapplication.user_guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

public class User_guide extends Fragment {

    LinearLayout car_back;
    LinearLayout reservation_and_car_lay,car_and_clearing_lay,insurance_service_lay,emergency_service_lay,else_rest_lay;
    TextView report_a_problem_text;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_guide, container, false);
        initView(view);
        return view;
    }

    /**
     * This runs from onCreateView before the view is returned. Each lookup assumes the id exists
     * in the user_guide layout; otherwise the setOnClickListener calls below throw a
     * NullPointerException.
     */
    private void initView(View view)
    {
        car_back = (LinearLayout) view.findViewById(R.id.car_back);
        reservation_and_car_lay = (LinearLayout) view.findViewById(R.id.reservation_and_car_lay);
        car_and_clearing_lay = (LinearLayout) view.findViewById(R.id.car_and_clearing_lay);
        insurance_service_lay = (LinearLayout) view.findViewById(R.id.insurance_service_lay);
        emergency_service_lay = (LinearLayout) view.findViewById(R.id.emergency_service_lay);
        else_rest_lay = (LinearLayout) view.findViewById(R.id.else_rest_lay);
        report_a_problem_text = (TextView) view.findViewById(R.id.report_a_problem_text);

        // A single listener handles the back row, the five topic rows and the report link. A view
        // whose id has no case in the switch does nothing when tapped.
        onClicklay oc = new onClicklay();
        car_back.setOnClickListener(oc);
        reservation_and_car_lay.setOnClickListener(oc);
        car_and_clearing_lay.setOnClickListener(oc);
        insurance_service_lay.setOnClickListener(oc);
        emergency_service_lay.setOnClickListener(oc);
        else_rest_lay.setOnClickListener(oc);
        report_a_problem_text.setOnClickListener(oc);
    }
    class onClicklay implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId())
            {
                // Finishes the whole host activity. When this page was opened as page 1 of
                // Sser_guide, that returns to the screen that started it.
                case R.id.car_back:
                    getActivity().finish();
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);

                    break;
                case R.id.reservation_and_car_lay:
                    // Each tap opens a new Sser_guide activity on top of the current one instead
                    // of swapping fragments here, so pressing back on the detail page lands on
                    // this index again. For example, this row sends 2, which selectPage maps to
                    // Reservation_and_car.
                    Intent intCar = new Intent(getContext(), Sser_guide.class);
                    intCar.putExtra("user_01",Sser_guide.user_02);
                    startActivity(intCar);
                    // Called right after startActivity so the given animations replace the default
                    // ones for this launch.
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                    ToastMessage.ToastMesages(getContext(),"预定及还车");
                    break;

                // Sends 3, which selectPage maps to Car_and_clearing.
                case R.id.car_and_clearing_lay:
                    Intent intCc = new Intent(getContext(), Sser_guide.class);
                    intCc.putExtra("user_01",Sser_guide.user_03);
                    startActivity(intCc);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    ToastMessage.ToastMesages(getContext(),"还车及结算");
                    break;

                // Sends 4, which selectPage maps to Insurance_service.
                case R.id.insurance_service_lay:
                    Intent intSer = new Intent(getContext(), Sser_guide.class);
                    intSer.putExtra("user_01",Sser_guide.user_04);
                    startActivity(intSer);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    ToastMessage.ToastMesages(getContext(),"保险服务");
                    break;

                // Sends 6, which selectPage maps to Emergency_service.
                case R.id.emergency_service_lay:
                    Intent intem = new Intent(getContext(), Sser_guide.class);
                    intem.putExtra("user_01",Sser_guide.user_06);
                    startActivity(intem);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    ToastMessage.ToastMesages(getContext(),"紧急服务");
                    break;

                // Sends 7, which selectPage maps to Else_rest.
                case R.id.else_rest_lay:
                    ToastMessage.ToastMesages(getContext(),"其他");
                    Intent intelse = new Intent(getContext(), Sser_guide.class);
                    intelse.putExtra("user_01",Sser_guide.user_07);
                    startActivity(intelse);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    break;

                // Sends 5, which selectPage maps to the Report_a_problem form.
                case R.id.report_a_problem_text:
                    Intent inten_rp = new Intent(getContext(), Sser_guide.class);
                    inten_rp.putExtra("user_01",Sser_guide.user_05);
                    startActivity(inten_rp);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    ToastMessage.ToastMesages(getContext(),"为题反馈");
                    break;
            }
        }
    }
}
