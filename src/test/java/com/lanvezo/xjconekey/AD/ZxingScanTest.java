package com.lanvezo.xjconekey.AD;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanvezo.xjconekey.AutoUtils.BindActionUtil;
import com.lanvezo.xjconekey.Basic.BindAction.BindEnum;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.TestStatics;
import com.youyi.yypermissionlibrary.SDK.YYResultActivity;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZxingScanTest {

    //本测试的 MyApp 不再接收后面测试的事件
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(MyApp.getInstance());
        SDK.isRunning = false;
    }

    //扫码：悬浮球上滑绑定“二维码识别” → 相机拍照（测试充当相机写入照片）→ 识别结果弹窗 → 复制；取消拍照提示识别错误
    @Test
    public void scannedQrCodeIsShownAndCopied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MyApp.getInstance().init();
        TestStatics.reset();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        DataUtil.setDirectData(app, BindEnum.B_FLOAT_UP.toString(),
                "{\"actionName\":\"二维码识别\",\"actionType\":\"TOOL_ZXING_RESLOVE\",\"delayTime\":0,\"enable\":true,\"isAs\":false,\"isMsUnit\":false,\"sortNum\":0}");

        ShadowActivity camera = openCamera(app);
        Intent capture = camera.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        BitMatrix matrix = new QRCodeWriter().encode("https://example.com/一键直达", BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage photo = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                photo.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        //相机把照片写到 EXTRA_OUTPUT 指向的文件
        File file = new File(app.getCacheDir(), "yyzxing/scan.jpg");
        assertEquals(FileProvider.getUriForFile(app, "com.lanvezo.xjconekey.fileprovider", file),
                capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        ImageIO.write(photo, "png", file);
        camera.receiveResult(capture, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("识别结果", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://example.com/一键直达", ((TextView) dialog.findViewById(R.id.id_content)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/一键直达", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", toast());

        camera = openCamera(app);
        camera.receiveResult(camera.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals("二维码识别错误！", toast());
    }

    //上滑悬浮球，等动作线程把扫码交给主线程，打开中转页（它再启动相机）
    private static ShadowActivity openCamera(Application app) throws Exception {
        BindActionUtil.resloveAction(app, BindEnum.B_FLOAT_UP);
        Intent intent = null;
        for (int i = 0; i < 1000 && intent == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(YYResultActivity.class.getName(), intent.getComponent().getClassName());
        return shadowOf(Robolectric.buildActivity(YYResultActivity.class, intent).setup().get());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
