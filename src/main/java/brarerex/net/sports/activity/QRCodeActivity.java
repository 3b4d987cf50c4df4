/*
 * Reads a QR code either from the live camera preview or from an image the user picks, then
 * returns the decoded text to the calling screen under the DATA extra with RESULT_OK and closes.
 * onCreate binds the views and styles the title bar, onResume registers this activity as the
 * scanner's result handler and starts the camera, and onPause stops it again. A live scan arrives
 * in handleResult. The album button starts an image picker with request code 201, and
 * onActivityResult reads the picked image and passes it through decodeBitmap. Request code 202
 * belongs to the camera permission check.
 */
package brarerex.net.sports.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.Result;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import me.dm7.barcodescanner.zxing.ZXingScannerView;


import brarerex.net.sports.R;
import brarerex.net.sports.common.BaseActivity;
import brarerex.net.sports.utils.AppUtils;
import brarerex.net.sports.utils.DisplayUtils;
import brarerex.net.sports.utils.RGBLuminanceSource;

/**
 * Description:二维码扫描界面
 */
public class QRCodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler{

    @Bind(R.id.title_btnBack)       ImageButton titleBtnBack;
    @Bind(R.id.title_txLeft)        TextView titleTxLeft;
    @Bind(R.id.title_txTitle)       TextView titleTxTitle;
    @Bind(R.id.title_btnRight)      ImageButton titleBtnRight;
    @Bind(R.id.title_txRight)       TextView titleTxRight;
    @Bind(R.id.title_layout)        RelativeLayout titleLayout;
    @Bind(R.id.qrcode_fileAlbum)    Button qrcodeFileAlbum;
    @Bind(R.id.qrcode_ZXingScannerView)ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        // The result of the check only chooses which log message is printed; 202 is the request
        // code that onRequestPermissionsResult looks for.
        if(AppUtils.isCamera(this, 202)){//检查相机权限
            System.out.println("有相机权限");
        }else{
            System.out.println("没有相机权限");
        }
        RelativeLayout qrcodeLayout=(RelativeLayout)findViewById(R.id.qrcode_layout);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){//4.4及以上版本，才多加入状态栏的高度
            qrcodeLayout.setPadding(0,DisplayUtils.getStatusHeight(this),0,0);
        }
        //设置ToolBar
        titleLayout.setBackgroundResource(R.color.black);
        // The white back icon and white title text are set to show against the black bar set just
        // above.
        titleBtnBack.setImageResource(R.mipmap.btn_white_back);
        titleTxTitle.setText(R.string.QRCodeTitle);
        //设置标题颜色
        titleTxTitle.setTextColor(getResources().getColor(R.color.white));

        // Both buttons use this activity as their listener, and viewOnClick tells them apart by
        // view id.
        titleBtnBack.setOnClickListener(this);
        qrcodeFileAlbum.setOnClickListener(this);
    }

    @Override
    protected void viewOnClick(View v) {
        switch(v.getId()){
            case R.id.title_btnBack:
                finish();
                break;
            case R.id.qrcode_fileAlbum:
                // Asks for any openable image so the returned Uri can be read through the
                // ContentResolver; 201 must match the case in onActivityResult.
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                innerIntent.setType("image/*");
                innerIntent.putExtra("return-data", true);
                startActivityForResult(innerIntent, 201);
                break;
            default:
                break;
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or any other result code does nothing, so the scanner stays open.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 201:
                    Uri uri = data.getData();
                    ContentResolver cr = getContentResolver();
                    try {
                        // If the Uri cannot be opened, control goes to the IOException branch
                        // below, which shows the same imgError message as an unreadable picture.
                        InputStream in = cr.openInputStream(uri);
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        // A null result means no picture or no code was read. The user then sees
                        // imgError and the screen stays open.
                        Result rs = bitmap == null ? null : decodeBitmap(bitmap);
                        if(rs!=null){
                            Intent intent=new Intent();
                            // Uses the same DATA extra as handleResult, so the caller reads camera
                            // scans and album scans the same way.
                            intent.putExtra("DATA",rs.getText().toString());
                            setResult(RESULT_OK,intent);
                            finish();
                        }else{
                            Toast.makeText(this,R.string.imgError,Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this,R.string.imgError,Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScannerView.stopCamera();          // Stop camera on pause
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode== 202){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//通过权限
            }
        }
    }

    /**
     * 从Bitmap中解析二维码
     */
    public Result decodeBitmap(Bitmap bitmap) {
        // 解码的参数
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); // 设置二维码内容的编码

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        options.inJustDecodeBounds = false;
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        // 图片原始的矩阵
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap);

        // The bitmap's pixels become luminance values, HybridBinarizer turns them into black and
        // white, and QRCodeReader looks only for a QR code, not other barcode formats.
        BinaryBitmap binaryBitmap = new BinaryBitmap(
                new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        // Any decode failure, such as no code found or a checksum or format error, is printed and
        // leaves result null, which the caller treats as an unreadable image.
        Result result = null;
        try {
            result =reader.decode(binaryBitmap, hints);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void handleResult(Result rawResult) {
        mScannerView.resumeCameraPreview(this);
        // Runs when the scanner view decodes a frame; the screen then closes with the text as its
        // result.
        Intent intent=new Intent();
        intent.putExtra("DATA",rawResult.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is registered before the camera starts, so frames decoded from the start
        // have a receiver.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }
}
