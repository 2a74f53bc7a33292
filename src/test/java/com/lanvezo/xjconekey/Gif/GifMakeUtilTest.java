package com.lanvezo.xjconekey.Gif;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.lanvezo.xjconekey.AD.MyApp;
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

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GifMakeUtilTest {

    //本测试的 MyApp 不再接收后面测试的事件
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(MyApp.getInstance());
        SDK.isRunning = false;
    }

    //制作GIF：悬浮球右滑绑定“制作GIF” → 相册选两张图 → filesDir/<id>.gif（两帧）→ 底部弹窗预览 → 分享走 FileProvider
    @Test
    public void twoPickedPhotosBecomeAGifThatIsShownAndShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MyApp.getInstance().init();
        TestStatics.reset();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        DataUtil.setDirectData(app, BindEnum.B_FLOAT_RIGHT.toString(),
                "{\"actionName\":\"制作GIF\",\"actionType\":\"TOOL_GIF\",\"delayTime\":0,\"enable\":true,\"isAs\":false,\"isMsUnit\":false,\"sortNum\":0}");
        BindActionUtil.resloveAction(app, BindEnum.B_FLOAT_RIGHT);
        ShadowLooper.idleMainLooper();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(YYResultActivity.class.getName(), intent.getComponent().getClassName());
        ShadowActivity picker = shadowOf(Robolectric.buildActivity(YYResultActivity.class, intent).setup().get());
        Intent pick = picker.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ClipData clip = ClipData.newRawUri("", photo(app, "a.png", 0xFF0000));
        clip.addItem(new ClipData.Item(photo(app, "b.png", 0x0000FF)));
        Intent data = new Intent();
        data.setClipData(clip);
        picker.receiveResult(pick, Activity.RESULT_OK, data);

        File[] gifs = null;
        Dialog dialog = null;
        for (int i = 0; i < 1000 && dialog == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            gifs = app.getFilesDir().listFiles((dir, name) -> name.endsWith(".gif"));
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.findViewById(R.id.id_img) != null) {
                dialog = latest;
            }
        }
        assertNotNull(dialog);
        assertEquals(1, gifs.length);
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(gifs[0]));
        assertEquals(2, reader.getNumImages(true));
        assertEquals(1000, reader.getWidth(0));
        assertEquals(0xFF0000, reader.read(0).getRGB(500, 300) & 0xFFFFFF);
        assertEquals(0x0000FF, reader.read(1).getRGB(500, 300) & 0xFFFFFF);

        dialog.findViewById(R.id.tv_sure).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://com.lanvezo.xjconekey.fileprovider/files/" + gifs[0].getName(),
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(!dialog.isShowing());
    }

    //相册里的一张照片（file:// 地址），宽 1000 即合成时的宽度
    private static Uri photo(Application app, String name, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(1000, 600, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 1000; x++) {
            for (int y = 0; y < 600; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        File file = new File(app.getExternalFilesDir(null), name);
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }
}
