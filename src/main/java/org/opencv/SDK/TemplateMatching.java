package org.opencv.SDK;

import android.util.Pair;

import org.opencv.core.FastResultBean;
import org.opencv.core.Mat;
import org.opencv.core.Point;

public class TemplateMatching {

    /**
     * 在 source 里找 template 最像的位置（整幅图匹配）
     *
     * @param weakScore   可接受的最低相似度（0-1）
     * @param finalScore  作为结果的最低相似度（0-1）
     * @param maxLevel    金字塔层数，-1 自动（这里不分层）
     * @return 低于 finalScore 时为 null
     */
    public static FastResultBean fastTemplateMatching(Mat source, Mat template, int matchingMethod, float weakScore, float finalScore, int maxLevel) {
        Mat result = OpenCVUtils.matchTemplate(source, template, matchingMethod);
        Pair<Point, Double> best = OpenCVUtils.getBestMatched(result, matchingMethod, weakScore);
        result.release();
        if (best.second < Math.max(weakScore, finalScore)) {
            return null;
        }
        return new FastResultBean((int) best.first.x, (int) best.first.y, template.cols(), template.rows(), (int) (best.second * 100));
    }
}
