package org.opencv;

import android.content.Context;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class OpenCVSDK {

    public static OpenCVSDK getInstance() {
        return ourInstance;
    }

    private OpenCVSDK() {
    }

    private static final OpenCVSDK ourInstance = new OpenCVSDK();
    private static final String TAG = "OpenCVSDK";

    public void run(Context context, String screen, String template, String outPath, int count) {
        try {
            Mat srcMat = Imgcodecs.imread(screen);
            Mat temMat = Imgcodecs.imread(template);
            System.currentTimeMillis();
            for (int i = 0; i < count; i++) {
                try {
                    int result_matCols = srcMat.cols() - temMat.cols() + 1;
                    int result_matRows = srcMat.rows() - temMat.rows() + 1;
                    Mat result_mat = new Mat(result_matRows, result_matCols, CvType.CV_32FC1);
                    Imgproc.matchTemplate(srcMat, temMat, result_mat, Imgproc.TM_CCORR_NORMED);
                    double like_result = 0;
                    for (int x = 0; x < result_mat.rows(); x++) {
                        for (int y = 0; y < result_mat.cols(); y++) {
                            double value = result_mat.get(x, y)[0];
                            if (like_result < value)
                                like_result = value;
                        }
                    }
                    //以x% 相似度为标准
                    int resultLike = (int) (like_result * 100);
                    int vlike = getPicLike(context);
                    Core.normalize(result_mat, result_mat, 0, 1, Core.NORM_MINMAX, -1, new Mat());
                    Core.MinMaxLocResult mmr = Core.minMaxLoc(result_mat);
                    Point matchLoc = mmr.maxLoc;
                    //绘制匹配结果矩形并保存图片 x表示列，y表示行
                    Imgproc.rectangle(srcMat, matchLoc, new Point(matchLoc.x + temMat.cols(), matchLoc.y + temMat.rows()), new Scalar(0, 255, 0));
                    Imgcodecs.imwrite(outPath, srcMat);

                    if (resultLike > vlike) {
                        EventBus.getDefault().post(new ResultBean(true, resultLike, vlike, (int) matchLoc.x, (int) matchLoc.y, temMat.cols(), temMat.rows()));
                    } else {
                        EventBus.getDefault().post(new ResultBean(false, resultLike, vlike, (int) matchLoc.x, (int) matchLoc.y, temMat.cols(), temMat.rows()));
                    }
                    srcMat.release();
                    temMat.release();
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
        int like = con.getSharedPreferences("VoiceData_1", 0).getInt("setPicLike", 60);
        return like;
    }

    public void run01(Context context, String screen, String template, String outPath, int count) {
        try {
            Log.d(TAG, "开始匹配");
            Mat targetMat = Imgcodecs.imread(screen);
            Mat templateMat = Imgcodecs.imread(template);
            System.currentTimeMillis();
            for (int i = 0; i < count; i++) {
                try {
                    int result_matCols = targetMat.cols() - templateMat.cols() + 1;
                    int result_matRows = targetMat.rows() - templateMat.rows() + 1;
                    Mat result_mat = new Mat(result_matRows, result_matCols, CvType.CV_32FC1);
                    Imgproc.matchTemplate(targetMat, templateMat, result_mat, Imgproc.TM_CCORR_NORMED);

                    Core.normalize(result_mat, result_mat, 0, 1, Core.NORM_MINMAX, -1, new Mat());
                    Core.MinMaxLocResult mmr = Core.minMaxLoc(result_mat);
                    Point matchLoc = mmr.maxLoc;
                    double maxval = mmr.maxVal;
                    double resultLike01 = maxval * 100;
                    //绘制匹配结果矩形并保存图片 x表示列，y表示行
                    Imgproc.rectangle(targetMat, matchLoc, new Point(matchLoc.x + templateMat.cols(), matchLoc.y + templateMat.rows()), new Scalar(0, 255, 0));
                    Log.d(TAG, "匹配成功：" + resultLike01);
                    Imgcodecs.imwrite(outPath, targetMat);
                    targetMat.release();
                    templateMat.release();
                    result_mat.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
