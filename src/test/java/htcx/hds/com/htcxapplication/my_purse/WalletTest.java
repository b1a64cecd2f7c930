/*
 * Walks the wallet's screens from one My_purse menu opened with puse_1 set to 1. These are
 * recharge with its amount and payment buttons, the deposit page and its payment page, the
 * payment-code form, and the invoice page with its explanation dialog and address form. Actions
 * are confirmed through the latest toast text, and next() takes started activities in order,
 * asserting their class.
 */
package htcx.hds.com.htcxapplication.my_purse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import htcx.hds.com.htcxapplication.AppTest;
import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.recharge.Recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AppTest {

    /**
     * Clicks a radio button and asserts that the click left it checked.
     */
    private static void check(android.app.Activity screen, int id) {
        RadioButton button = (RadioButton) screen.findViewById(id);
        button.performClick();
        assertTrue(button.isChecked());
    }

    /** The wallet menu, recharge, deposit and its payment, payment code, invoice and address. */
    @Test
    public void walletPagesOpenFromTheMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), My_purse.class).putExtra("puse_1", 1);
        My_purse menu = Robolectric.buildActivity(My_purse.class, intent).setup().get();

        click(menu, R.id.Recharge_gogo);
        Recharge recharge = next(menu, Recharge.class);
        check(recharge, R.id.rechare_100);
        check(recharge, R.id.rechare_20);
        // Choosing 20 after 100 must uncheck 100, so the amounts are mutually exclusive.
        assertFalse(((RadioButton) recharge.findViewById(R.id.rechare_100)).isChecked());
        check(recharge, R.id.weixin_buttn);
        check(recharge, R.id.zhifubao_buttn);
        assertFalse(((RadioButton) recharge.findViewById(R.id.weixin_buttn)).isChecked());
        // Picking a payment method leaves the chosen amount checked, so amount and method form
        // separate groups.
        assertTrue(((RadioButton) recharge.findViewById(R.id.rechare_20)).isChecked());
        click(recharge, R.id.baozhengjin_gogo);
        assertEquals("提交保证金", ShadowToast.getTextOfLatestToast());

        // Each later row is clicked on the original menu, and its next started activity is the
        // page for that row.
        click(menu, R.id.cash_deposit_lay);
        My_purse deposit = next(menu, My_purse.class);
        click(deposit, R.id.chongzhi_money);
        My_purse pay = next(deposit, My_purse.class);
        // The pay button's toast names whichever method is checked at the moment of the click.
        check(pay, R.id.weixin_check);
        click(pay, R.id.payBaoJin);
        assertEquals("微信支付", ShadowToast.getTextOfLatestToast());
        check(pay, R.id.zhifubao_check);
        click(pay, R.id.payBaoJin);
        assertEquals("支付宝支付", ShadowToast.getTextOfLatestToast());

        click(menu, R.id.payment_code_lay);
        My_purse code = next(menu, My_purse.class);
        ((EditText) code.findViewById(R.id.photo_edtext)).setText("13800000018");
        click(code, R.id.ok_gogo);
        assertEquals("提交", ShadowToast.getTextOfLatestToast());

        click(menu, R.id.open_for_invoice_lay);
        My_purse invoice = next(menu, My_purse.class);
        click(invoice, R.id.fapiaoshuoming_text);
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        // The dialog's own diss_miss view dismisses it.
        explanation.findViewById(R.id.diss_miss).performClick();
        assertFalse(explanation.isShowing());
        click(invoice, R.id.add_ress);
        My_purse address = next(invoice, My_purse.class);
        click(address, R.id.baocun_gogo);
        assertEquals("提交", ShadowToast.getTextOfLatestToast());
        click(address, R.id.car_back);
        assertTrue(address.isFinishing());
    }
}
