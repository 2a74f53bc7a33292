package org.opencv;

import android.content.Context;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class OpenCVSDKTest {

    public static OpenCVSDKTest getInstance() {
        return ourInstance;
    }

    private OpenCVSDKTest() {
    }

    private static final OpenCVSDKTest ourInstance = new OpenCVSDKTest();
    private static final String TAG = "OpenCVSDK";

    public void run(Context context, String screen, String template, String outPath, int count) {
        try {
            Mat targetMat = Imgcodecs.imread(screen);
            Mat templateMat = Imgcodecs.imread(template);
            System.currentTimeMillis();
            for (int i = 0; i < count; i++) {
                try {
                    int result_matCols = targetMat.cols() - templateMat.cols() + 1;
                    int result_matRows = targetMat.rows() - templateMat.rows() + 1;
                    Mat result_mat = new Mat(result_matRows, result_matCols, CvType.CV_32FC1);
                    Imgproc.matchTemplate(targetMat, templateMat, result_mat, Imgproc.TM_CCORR_NORMED);

                    int rx = 0;
                    int ry = 0;
                    for (int x = 0; x < result_mat.rows(); x++) {
                        for (int y = 0; y < result_mat.cols(); y++) {
                            double value = result_mat.get(x, y)[0];
                            if (value > 0.9) {    //以90%相似度为标准
                                int vx = Math.abs(x - rx);
                                int vy = Math.abs(y - ry);
                                if (vx > 5 && vy > 5) {  //防止0.99类似的识别，去除相邻的点
                                    rx = x;
                                    ry = y;
                                    //绘制匹配结果矩形并保存图片
                                    Imgproc.rectangle(targetMat, new Point(y, x), new Point(y + templateMat.cols(), x + templateMat.rows()), new Scalar(0, 255, 0));
                                    Imgcodecs.imwrite(outPath, targetMat);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPicLike(Context con, int like) {
        con.getSharedPreferences("VoiceData_1", 0).edit().putInt("setPicLike", like).commit();
    }

    public int getPicLike(Context con) {
        int like = con.getSharedPreferences("VoiceData_1", 0).getInt("setPicLike", 90);
        return like;
    }
}
