/*
 * Takes an order from the "StartBundle" extra, signs it and runs it through the XqtPay and
 * IpaynowPlugin payment SDKs, then hands the outcome back to the screen that started it. onCreate
 * stores the order fields in XqtPay's static fields via prePayMessage, builds an upper-case MD5
 * signature over customer ID, order number and amount plus a key, and calls goToPay. goToPay
 * starts XqtPay.Transit only when a network is connected. XqtPay's success callback passes the
 * returned message to IpaynowPlugin.pay, whose result comes back through onActivityResult. There
 * the response code becomes the activity result, and the screen finishes when the result dialog is
 * dismissed. The static act, progressDialog and key are shared by these callbacks and the dialog
 * listeners.
 */
package com.obrozo.odaoxqtweixinpay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.xqt.now.paysdk.XqtPay;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OdaoXqtWinxinPayActivity extends Activity implements XqtPay.XqtPayListener {
    /**
     * Set to the running instance in onCreate; the dialog listeners and SDK callbacks use it to
     * set the result and finish the screen.
     */
    private static Activity act = null;

    /**
     * Created and shown only in goToPay's connected branch; error and success dismiss it, so they
     * depend on goToPay having shown it first.
     */
    private static ProgressDialog progressDialog = null;
    /**
     * Filled from the start bundle in onCreate before sign runs; it is appended to the signed
     * string but never stored in XqtPay.
     */
    private static String key;

    // Builds the upper-case MD5 signature of the order
    private String sign(){
        // For consumerId "100", order "A1" and amount "5", the text is
        // "customerid=100&sdcustomno=A1&orderAmount=5", with the key appended directly and no
        // separator. It reads the XqtPay fields, so prePayMessage must have run first.
        StringBuilder sb = new StringBuilder();
        sb.append("customerid=");
        sb.append(XqtPay.consumerId);
        sb.append("&sdcustomno=");
        sb.append(XqtPay.mhtOrderNo);
        sb.append("&orderAmount=");
        sb.append(XqtPay.mhtOrderAmt);
        // The signing key is left out of the log
        Log.w("OdaoXqtWinxinPayActivity", "Sign: " + sb);
        sb.append(key);

        // getMD5 produces lowercase hex, so the signature handed to XqtPay.sign is upper case.
        return getMD5(sb.toString()).toUpperCase();
    }

    /**
     * Writes each digest byte as two hex digits, high nibble first, masking with 0xf so negative
     * bytes are not sign-extended. Byte 0xA3 (-93) gives "a" then "3", and MD5's 16 bytes give 32
     * characters.
     */
    private static String getHashString(MessageDigest digest) {
        StringBuilder builder = new StringBuilder();
        for (byte b : digest.digest()) {
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }
        return builder.toString();
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns null when no MD5
     * provider exists.
     */
    public static String getMD5(String content) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(content.getBytes());
            result = getHashString(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Checks the network, then starts the payment
     */
    private void goToPay() {
        Log.w("OdaoXqtWinxinPayActivity", "goToPay1");
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
        // A null NetworkInfo (no active network) and a network that is not connected both take the
        // else branch.
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            Log.w("OdaoXqtWinxinPayActivity", "goToPay2");
            // Display the progress dialog
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("进度提示");
            progressDialog.setMessage("支付安全环境扫描");
            progressDialog.setCancelable(false);// false not be canceled, true can be canceled
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// Spinner style
            progressDialog.show();// Display progress bar
            // The second argument is the listener, so XqtPay reports back to this activity's
            // success or error method.
            XqtPay.Transit(this, this);
            Log.w("OdaoXqtWinxinPayActivity", "goToPay3");
        } else {
            Log.w("OdaoXqtWinxinPayActivity", "goToPay4");
            // No network connection.
            AlertDialog.Builder dialogbuilder= new AlertDialog.Builder(act);
            dialogbuilder.setIcon(R.drawable.ic_launcher);// Set the bar icon
            dialogbuilder.setTitle("网络状态");
            dialogbuilder.setMessage("没有可用网络,是否进入设置面板");
            dialogbuilder.setPositiveButton( "是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(
                        DialogInterface paramDialogInterface, int paramInt) {
                    Intent intent = new Intent(
                            android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
            dialogbuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(
                        DialogInterface paramDialogInterface, int paramInt) {
                    Toast.makeText(act, "联网失败", Toast.LENGTH_SHORT).show();
                }
            });
            // Close this screen once the prompt is answered
            dialogbuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    act.finish();
                }
            });
            dialogbuilder.create().show();
            // Network failure callback
            Intent intent = new Intent();
            intent.putExtra("result", "网络连接失败!");
            act.setResult(Activity.RESULT_CANCELED, intent);
        }
    }
    /**
     * Payment Order Information
     */
    private void prePayMessage(String consumerId,String mhtOrderName,String mhtOrderAmt,String mhtOrderDetail,String notifyUrl,String superid,String mhtOrderNo,String payChannelType) {
        // Only stores the order in XqtPay's static fields and turns off the plugin's confirm
        // dialog; success turns it back on just before paying.
        Log.w("OdaoXqtWinxinPayActivity", "prePayMessage " + consumerId + "," + mhtOrderName + "," + mhtOrderAmt + "," + mhtOrderDetail + "," + notifyUrl + "," + superid + "," +  mhtOrderNo + "," + payChannelType);
        XqtPay.consumerId = consumerId;
        XqtPay.mhtOrderName = mhtOrderName; // Payment product name
        XqtPay.mhtOrderAmt = mhtOrderAmt; // Payment amount
        XqtPay.mhtOrderDetail = mhtOrderDetail; // Relevant information
        XqtPay.notifyUrl = notifyUrl; // Notify address
        XqtPay.superid = superid;
        XqtPay.mhtOrderNo = mhtOrderNo;
        XqtPay.payChannelType = payChannelType;
        IpaynowPlugin.setShowConfirmDialog(false);
    }

    public void error(String message) {
        progressDialog.dismiss();
        // Write a std error log
        Log.e("OdaoXqtWinxinPayActivity", message);
        Intent intent = new Intent();
        intent.putExtra("result", message);// You can also add a message to the parent page display on the interface.
        // One exact JSON message leaves the screen open with no result set. Any other message,
        // including null, returns RESULT_CANCELED with the message and finishes.
        if (null == message || !message.equals("{\"msg\":\"(忽略此提示)\"}")) {
            act.setResult(Activity.RESULT_CANCELED, intent);
            // Close this screen
            act.finish();
        }
    }

    /**
     * Passes XqtPay's returned message unchanged to the plugin; the plugin's result arrives later
     * in onActivityResult.
     */
    public void success(String message) {
        progressDialog.dismiss();
        IpaynowPlugin.setShowConfirmDialog(true);
        IpaynowPlugin.pay(act, message);
    }

    /**
     * requestCode and resultCode are not checked. With null data nothing is shown or set and the
     * screen stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the result returned by the ipaynow plugin
        if (data != null) {
            String code = data.getExtras().getString("respCode");
            String msg = data.getExtras().getString("respMsg");
            // Show the payment result in a dialog
            AlertDialog.Builder builder= new AlertDialog.Builder(this);
            builder.setTitle("支付结果通知");
            StringBuilder str = new StringBuilder();
            // A respCode other than "00", "01", "02" or "03" leaves the message empty and is
            // returned as RESULT_CANCELED.
            if (code.equals("00")) {
                str.append("交易状态:成功");
            }
            if (code.equals("02")) {
                str.append("交易状态:取消");
            }
            if (code.equals("01")) {
                str.append("交易状态:失败").append("\n").append("原因:" + msg);
            }
            if (code.equals("03")) {
                str.append("交易状态:未知").append("\n").append("原因:" + msg);
            }
            builder.setMessage(str.toString());
            builder.setInverseBackgroundForced(true);// Force the inverse background
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // Close this screen once the result is read
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    act.finish();
                }
            });
            builder.create().show();
            // Return the result to the calling page
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", str.toString());// You can also add a message to the parent page display on the interface.
            // 00 transaction successful, 02 transaction cancelled, 01 transaction failed, 03 transaction unknown
            if(code.equals("00")){
                act.setResult(Activity.RESULT_OK, resultIntent);
            }else{
                act.setResult(Activity.RESULT_CANCELED, resultIntent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialization

        act = this;
        Log.w("OdaoXqtWinxinPayActivity", "OdaoXqtWinxinPayActivity Oncreate!");
        Intent intent = this.getIntent();
        Bundle bundle_receiver = intent.getBundleExtra("StartBundle");
        String consumerId = "";
        String mhtOrderName = "";
        String mhtOrderAmt = "";
        String mhtOrderDetail = "";
        String notifyUrl = "";
        String superid = "";
        String mhtOrderNo = "";
        String payChannelType = "";

        // Only NumberFormatException is caught here; it returns its text as RESULT_CANCELED and
        // finishes without starting a payment.
        try {
            consumerId = bundle_receiver.getString("consumerId");
            mhtOrderName = bundle_receiver.getString("mhtOrderName");
            mhtOrderAmt = bundle_receiver.getString("mhtOrderAmt");
            mhtOrderDetail = bundle_receiver.getString("mhtOrderDetail");
            notifyUrl = bundle_receiver.getString("notifyUrl");
            superid = bundle_receiver.getString("superid");
            mhtOrderNo = bundle_receiver.getString("mhtOrderNo");
            payChannelType = bundle_receiver.getString("payChannelType");
            key = bundle_receiver.getString("key");

            prePayMessage(consumerId, mhtOrderName, mhtOrderAmt, mhtOrderDetail, notifyUrl, superid, mhtOrderNo, payChannelType);

            // Must follow prePayMessage and the key assignment, because sign reads XqtPay's order
            // fields and key.
            XqtPay.sign = sign();

            // Perform payment steps
            goToPay();

        } catch (NumberFormatException e) {
            e.printStackTrace();
            Intent backIntent = new Intent();
            backIntent.putExtra("result", e.toString());
            act.setResult(Activity.RESULT_CANCELED, backIntent);
            act.finish();
        }
    }
}
