/*
 * Runs the loan screens against the test server through the My tab helper from MyTabTest. It opens
 * MyBorrowActivity under a controller kept in the borrow field, so a test can pause and resume it
 * to reload. The tests read the loan records and bound card and submit a loan request. They also
 * show the card row doing nothing when the loans fail to load, and bind then change a card through
 * BankInfoActivity's bank picker and four photo picks. User 1 starts with a card and two loans,
 * user 2 without a card.
 */
package com.prinenor.fountain.ui.my;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.prinenor.fountain.R;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.my.activity.BankInfoActivity;
import com.prinenor.fountain.ui.my.activity.BorrowRequestActivity;
import com.prinenor.fountain.ui.my.activity.MyBorrowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My loans and bound card, asking for a loan, binding or changing the card. */
public class MyBorrowActivityTest extends MyTabTest {
    /**
     * Set by openBorrow. The tests call pause().resume() on it after a request or a binding and
     * expect the activity to load its data again.
     */
    private ActivityController<MyBorrowActivity> borrow;

    /** Opens my loans from the My tab and waits for the server's answer. */
    private MyBorrowActivity openBorrow(String phone, String name) {
        openMyTab(phone).getView().findViewById(R.id.rl_my_borrow).performClick();
        // The activity is built from the intent the My tab row started, under a controller instead
        // of setupActivity, so its lifecycle stays in the test's hands.
        borrow = Robolectric.buildActivity(MyBorrowActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // The account name appearing marks the server's answer as loaded.
        waitFor(() -> text(borrow.get(), R.id.tv_borrow_name).equals(name));
        return borrow.get();
    }

    @Test
    public void loansAndLoanRequest() {
        MyBorrowActivity loans = openBorrow("13800000001", "张三");
        RecyclerView records = loans.findViewById(R.id.rv_borrow_record);
        assertEquals(View.VISIBLE, loans.findViewById(R.id.tv_borrow_change_bank).getVisibility());
        assertEquals(2, records.getAdapter().getItemCount());
        // Row 0 is the newest loan, a 5000 loan that was not passed.
        View newest = row(records, 0);
        assertEquals("借款金额：5000元", text(newest, R.id.tv_item_borrow_price));
        assertEquals(loans.getString(R.string.no_pass), text(newest, R.id.tv_item_borrow_state));

        loans.findViewById(R.id.tv_borrow_request).performClick();
        BorrowRequestActivity request = next(loans);
        assertEquals("收款账户：6222020200112233445", text(request, R.id.tv_borrow_account));
        request.findViewById(R.id.btn_borrow_confirm_request).performClick();
        // An empty amount is rejected on the device with this toast before any request.
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) request.findViewById(R.id.et_borrow_price)).setText("3000");
        request.findViewById(R.id.btn_borrow_confirm_request).performClick();
        waitFor(request::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());

        borrow.pause().resume();
        // After the reload there are three loans, with the new 3000 request first and in review.
        waitFor(() -> records.getAdapter().getItemCount() == 3);
        assertEquals(loans.getString(R.string.in_review), text(row(records, 0), R.id.tv_item_borrow_state));
        loans.findViewById(R.id.tv_borrow_request).performClick();
        // While a loan is in review the request button starts nothing.
        assertNull(shadowOf(loans).getNextStartedActivity());
    }

    /** Before the loans have come (here they fail) the card row opens nothing. */
    @Test
    public void cardRowBeforeTheLoans() {
        login("13800000001");
        // Pointing BASE_URL at port 1 on the local host makes the requests fail to connect, so the
        // loans never arrive and the network error toast shows.
        HttpConnect.BASE_URL = "http://127.0.0.1:1";
        MyBorrowActivity loans = Robolectric.setupActivity(MyBorrowActivity.class);
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        loans.findViewById(R.id.rl_borrow_bind_bank).performClick();
        assertNull(shadowOf(loans).getNextStartedActivity());
    }

    /** Picks the bank, opening the picker again (as a user would) until the bank dictionary has come. */
    private static void chooseBank(BankInfoActivity form, String name) {
        // Each attempt opens the picker; while its list is still empty the dialog is dismissed and
        // the attempt repeats, so the wait ends with a filled picker open.
        waitFor(() -> {
            form.findViewById(R.id.tv_bank_name).performClick();
            Dialog banks = ShadowDialog.getLatestDialog();
            RecyclerView list = banks.findViewById(R.id.rv_dialog_select_bank);
            if (list.getAdapter().getItemCount() > 0) return true;
            banks.dismiss();
            return false;
        });
        // Then taps, in the open picker, the row whose bank name text equals name.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_select_bank), R.id.tv_item_select_bank_name,
                R.id.tv_item_select_bank_name, name);
    }

    /** No loan without a card; binding one with its four photos allows it; changing it starts from the filled form. */
    @Test
    public void bindAndChangeCard() throws IOException {
        MyBorrowActivity loans = openBorrow("13800000002", "李娜");
        loans.findViewById(R.id.tv_borrow_request).performClick();
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(loans).getNextStartedActivity());

        loans.findViewById(R.id.rl_borrow_bind_bank).performClick();
        BankInfoActivity bank = next(loans);
        ((EditText) bank.findViewById(R.id.et_bank_account_name)).setText("李娜");
        ((EditText) bank.findViewById(R.id.et_bank_address)).setText("广州越秀支行");
        ((EditText) bank.findViewById(R.id.et_bank_number)).setText("6217000010002000300");
        chooseBank(bank, "中国建设银行");
        // Each pair is the text that opens a photo pick and the ImageView that must then show the
        // picked image.
        int[][] photos = {{R.id.tv_bank_front, R.id.iv_bank_front}, {R.id.tv_bank_id_card_front, R.id.iv_bank_id_card_front},
                {R.id.tv_bank_id_card_back, R.id.iv_bank_id_card_back}, {R.id.tv_bank_work_front, R.id.iv_bank_work_front}};
        for (int[] photo : photos) {
            bank.findViewById(photo[0]).performClick();
            // The path of the one image picked is what the view must show once it has loaded.
            String path = pick(bank, 1).get(0).path;
            ImageView view = bank.findViewById(photo[1]);
            waitFor(() -> path.equals(shown(view)));
        }
        bank.findViewById(R.id.btn_bank_confirm).performClick();
        waitFor(bank::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        borrow.pause().resume();
        waitFor(() -> loans.findViewById(R.id.tv_borrow_change_bank).getVisibility() == View.VISIBLE);
        loans.findViewById(R.id.tv_borrow_request).performClick();
        BorrowRequestActivity request = next(loans);
        // The request screen's account is now the newly bound card number.
        assertEquals("收款账户：6217000010002000300", text(request, R.id.tv_borrow_account));

        loans.findViewById(R.id.rl_borrow_bind_bank).performClick();
        BankInfoActivity change = next(loans);
        // The change form shows the stored number starred, keeping the first ten and last two
        // digits: 6217000010, seven stars, then 00 for 19 digits.
        assertEquals("6217000010*******00", text(change, R.id.et_bank_number));
        assertEquals("中国建设银行", text(change, R.id.tv_bank_name));
        for (int[] photo : photos) {
            ImageView view = change.findViewById(photo[1]);
            // The four photos now come from the server's upload directory, not from the local
            // paths picked earlier.
            waitFor(() -> shown(view).startsWith(HttpConnect.imageUrl + "/upload/bank/"));
        }
        chooseBank(change, "招商银行");
        change.findViewById(R.id.btn_bank_confirm).performClick();
        waitFor(change::isFinishing);
        // Reads user 2's record directly from the server, so the check sees what the change saved,
        // not what the form displays.
        String stored = new Scanner(new URL(server.baseUrl() + "/api/md/userBorrow.do?param.userId=2").openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(stored, stored.contains("\"cardNo\":\"6217000010002000300\"")); // not the starred one shown
    }
}
