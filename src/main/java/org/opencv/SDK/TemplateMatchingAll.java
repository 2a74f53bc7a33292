package org.opencv.SDK;

import org.opencv.core.Core;
import org.opencv.core.FastResultBean;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.List;

public class TemplateMatchingAll {

    /**
     * 在 source 里找出所有与 template 相似度不低于 minScore（百分比）的位置，
     * 每找到一个就把它周围抹掉再找下一个
     *
     * @param matchingMethod 越大越像的方法（TM_CCOEFF_NORMED 等）
     * @param maxCount       最多几个，≤0 不限
     */
    public static List<FastResultBean> fastTemplateMatchingAll(Mat source, Mat template, int matchingMethod, int minScore, int maxCount) {
        List<FastResultBean> list = new ArrayList<>();
        Mat result = OpenCVUtils.matchTemplate(source, template, matchingMethod);
        int w = template.cols();
        int h = template.rows();
        while (maxCount <= 0 || list.size() < maxCount) {
            Core.MinMaxLocResult mlr = Core.minMaxLoc(result);
            if (mlr.maxVal * 100 < minScore) {
                break;
            }
            list.add(new FastResultBean((int) mlr.maxLoc.x, (int) mlr.maxLoc.y, w, h, (int) (mlr.maxVal * 100)));
            Imgproc.rectangle(result, new Point(mlr.maxLoc.x - w / 2.0, mlr.maxLoc.y - h / 2.0),
                    new Point(mlr.maxLoc.x + w / 2.0, mlr.maxLoc.y + h / 2.0), new Scalar(-1), -1);
        }
        result.release();
        return list;
    }
}
