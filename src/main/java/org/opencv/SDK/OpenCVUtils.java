/*
 * Finds where a template image appears in a larger image with a coarse-to-fine pyramid search, and
 * also holds HSV color masking, color-labelled contour drawing and edge drawing helpers. The
 * public find methods turn bitmaps into Mats, pick a pyramid depth from the smallest side, match
 * the whole image at the coarsest level and, while nothing is accepted, search a window around the
 * previous best point at each finer level. Accepted coordinates are scaled back to full
 * resolution. The single-target path keeps one best point; the all-targets path whitens each
 * accepted area and rematches to collect more hits, and both recycle the caller's bitmaps after
 * matching.
 */
package org.opencv.SDK;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.Pair;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.FastResultBean;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.imgproc.Moments;

public class OpenCVUtils {

    /**
     * Placeholder only: the find methods overwrite it with selectPyramidLevel's result before it
     * is used.
     */
    public final static int                                  MAX_LEVEL_AUTO = -1;
    /**
     * Normalized correlation coefficient scores lie in -1..1 with larger meaning better, which the
     * 0.20 threshold and the percent conversion rely on.
     */
    public final static int                                  MATCHING_METHOD_DEFAULT = Imgproc.TM_CCOEFF_NORMED;


    private static final String TAG = "OpenCVUtils";

    /**
     * Each constant selects an HSV range in findColorBitmap.
     */
    public enum ColorType{
        RED,BLACK,GREEN,PURPLE,WHITE
    }

    /**
     * Called by findAllTarget once per accepted match, on the calling thread, while the search is
     * still running; isFound is always true there.
     */
    public interface OnFindingListener{
        void result(boolean isFound, FastResultBean resultBean);
    }

    /**
     * Returns the best match scoring at least 0.20, with its top-left at full resolution and the
     * template's size, or null. Both bitmaps are recycled after matching, so callers must not use
     * them again.
     */
    public static FastResultBean findOneTarget(Bitmap imageBitmap, Bitmap templateBitmap) {
        if (imageBitmap == null || templateBitmap == null || imageBitmap.isRecycled() || templateBitmap.isRecycled()) {
            return null;
        }
        long start = System.currentTimeMillis();
        Mat source = new Mat();
        Utils.bitmapToMat(imageBitmap,source);
        Mat template = new Mat();
        Utils.bitmapToMat(templateBitmap,template);
        FastResultBean res = findOneTargetMethod(source, template);
        Log.d(TAG, System.currentTimeMillis()+"匹配，用时"+(System.currentTimeMillis()-start));

        if (res != null) {
            res.setWidth(template.cols());
            res.setHeight(template.rows());
            recyclBitmap(imageBitmap,templateBitmap);
            return res;
        }
        recyclBitmap(imageBitmap,templateBitmap);
        return  null;
    }

    /**
     * 回收BITMAP
     * @param bitmaps
     */
    private static void recyclBitmap (Bitmap... bitmaps){
        // Nulls and already recycled bitmaps are skipped; System.gc is only a request, and any
        // exception is printed rather than thrown.
        try {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            System.gc();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 找到所有匹配目标
     * @param imageBitmap 图片源
     * @param templateBitmap 匹配图片
     * @param minScore 最小匹配率（百分比，1-100）
     */
    public static List<FastResultBean> findAllTarget(Bitmap imageBitmap, Bitmap templateBitmap,
                                                     int minScore,OnFindingListener onFindingListener) {
        // Null or recycled inputs give null; otherwise the list may be empty. Each entry holds
        // full-resolution coordinates, the template's size and a percent score, and both bitmaps
        // are recycled before returning.
        if (imageBitmap == null || templateBitmap == null || imageBitmap.isRecycled() || templateBitmap.isRecycled()) {
            return null;
        }

        long start = System.currentTimeMillis();
        Mat source = new Mat();
        Utils.bitmapToMat(imageBitmap,source);
        Mat template = new Mat();
        Utils.bitmapToMat(templateBitmap,template);
        List<FastResultBean> res = findAllTargetMethod(source, template,minScore,onFindingListener);
        Log.d(TAG, "list.size():"+res.size());
        Log.d(TAG, System.currentTimeMillis()+"匹配，用时"+(System.currentTimeMillis()-start));
        if (res != null && res.size() >0) {
            for (FastResultBean item:res)
            {
                item.setWidth(template.cols());
                item.setHeight(template.rows());
            }
        }
        recyclBitmap(imageBitmap,templateBitmap);
        return res;
    }

    /**
     * Single-target search: one full match at the coarsest level, then windowed matches at finer
     * levels until a score reaches 0.20 or level 0 is done.
     */
    private static FastResultBean findOneTargetMethod(Mat source, Mat template) {

        //计算金字塔层数
        int maxLevel = MAX_LEVEL_AUTO;
        float finalScore = 0.20f;
        maxLevel = selectPyramidLevel(source, template);
        // Equal to maxLevel, so the check below lets the top level run unconditionally.
        int initialLevel = selectPyramidLevel(source, template);


        //开始匹配
        Mat result = null;
        Point point = null;
        double score = 0;

        int topLevelNum = maxLevel;

        // Level n is the source and template shrunk by a factor of 2^n; level 0 is full
        // resolution.
        for (int level = topLevelNum; level >= 0; level--) {
            Mat sourceForLevel = getPyramidDownAtLevel(source, level);
            Mat templateForLevel = getPyramidDownAtLevel(template, level);

            // getBestMatched always returns a point, so this full-image branch runs only at the
            // top level and every later level takes the window branch.
            if (point == null) {
                //最初的位置
                if (level != initialLevel && !shouldContinueMatching(level, topLevelNum)) {
                    break;
                }
                release(result);
                result = matchTemplate(sourceForLevel, templateForLevel, MATCHING_METHOD_DEFAULT);
                Pair<Point, Double> pointDoublePair = getBestMatched(result, MATCHING_METHOD_DEFAULT, 0.1f);
                point = pointDoublePair.first;
                score = pointDoublePair.second;
            } else {
                // The window surrounds the previous level's point doubled into this level's scale.
                Rect roi = getROI(point, sourceForLevel, templateForLevel);
                release(result);
                Mat sourceROI = new Mat(sourceForLevel, roi);
                result = matchTemplate(sourceROI, templateForLevel, MATCHING_METHOD_DEFAULT);
                release(sourceROI);
                Pair<Point, Double> pointDoublePair = getBestMatched(result, MATCHING_METHOD_DEFAULT, 0.1f);

                score = pointDoublePair.second;
                point = pointDoublePair.first;
                // Match positions are relative to the window, so adding its origin gives
                // coordinates in this level's image.
                point.x += roi.x;
                point.y += roi.y;
            }
            // At level 0 getPyramidDownAtLevel returns the input Mat itself, which must not be
            // released here.
            if (sourceForLevel != source) {
                release(sourceForLevel);
            }
            if (templateForLevel != template) {
                templateForLevel.release();
            }

            if (score >= finalScore) {
                // Scaling by 2^level gives full-resolution coordinates, e.g. (37,12) found at
                // level 3 becomes (296,96).
                pyrUp(point, level);
                break;
            }

        }

       if (score < 0.20f) {
            return null;
        } else {
            // Score becomes a whole percent, e.g. 0.873 gives 87; width and height stay 0 here and
            // are set by the caller.
            return new FastResultBean((int)point.x, (int)point.y, 0, 0, (int) (score*100));
        }
    }

    /**
     * Collects matches above minScore percent; the first level that accepts any hit ends the
     * search, and that level can contribute up to eleven hits.
     */
    private static List<FastResultBean> findAllTargetMethod(Mat source, Mat template,int minScore,OnFindingListener onFindingListener) {

        int width = template.cols();
        int height = template.rows();
        List<FastResultBean> list = new ArrayList<>();
        //计算金字塔层数
        int maxLevel = MAX_LEVEL_AUTO;
        maxLevel = selectPyramidLevel(source, template);
        selectPyramidLevel(source, template);


        //开始匹配
        Mat result = null;
        Point point = null;
        double score;
        // Lets the first pass skip shouldContinueMatching so the top level always runs.
        boolean firstAttempt = true;

        int topLevelNum = maxLevel;

        for (int level = topLevelNum; level >= 0; level--) {
            try {
                Mat sourceForLevel = getPyramidDownAtLevel(source, level);
                Mat templateForLevel = getPyramidDownAtLevel(template, level);
                if (point == null) {
                    //最初的位置
                    if (!firstAttempt && !shouldContinueMatching(level, topLevelNum)) {
                        break;
                    }
                    release(result);
                    result = matchTemplate(sourceForLevel, templateForLevel, MATCHING_METHOD_DEFAULT);

                    Pair<Point, Double> pointDoublePair = getBestMatched01(list, sourceForLevel, templateForLevel,result, MATCHING_METHOD_DEFAULT, minScore,onFindingListener,level,width,height);
                    point = pointDoublePair.first;
                    score = pointDoublePair.second;
                } else {
                    // When the top level accepted nothing, finer levels search only a window
                    // around the previous best point.
                    Rect roi = getROI(point, sourceForLevel, templateForLevel);
                    release(result);
                    Mat sourceROI = new Mat(sourceForLevel, roi);
                    result = matchTemplate(sourceROI, templateForLevel, MATCHING_METHOD_DEFAULT);
                    release(sourceROI);
                    Pair<Point, Double> pointDoublePair = getBestMatched01(list, sourceForLevel, templateForLevel, result, MATCHING_METHOD_DEFAULT, minScore,onFindingListener,level,width,height);
                    point = pointDoublePair.first;
                    score = pointDoublePair.second;
                    point.x += roi.x;
                    point.y += roi.y;
                }
                if (sourceForLevel != source) {
                    release(sourceForLevel);
                }
                if (templateForLevel != template) {
                    templateForLevel.release();
                }

                // Only hits from one level are returned; list entries were already scaled inside
                // getBestMatched01, so pyrUp here changes only the local point.
                if (list.size()>0) {
                    pyrUp(point, level);
                    break;
                }
                firstAttempt = false;

            } catch (Exception e) {
                // An exception at one level is printed and the loop moves on to the next finer
                // level, keeping whatever the list already holds.
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * 下采样
     * @param src
     * @param level
     * @return
     */
    private static Mat getPyramidDownAtLevel(Mat src, int level) {
        // Level 0 returns the same object rather than a copy, which is why callers compare against
        // their input before releasing.
        if (level == 0) {
            return src;
        }
        int width = src.cols();
        int height = src.rows();
        // Each step halves and rounds up: 1920x1080 becomes 960x540 at level 1 and 480x270 at
        // level 2, and an odd 1081 becomes 541.
        for (int i = 0; i < level; i++) {
            width++;
            width /= 2;
            height++;
            height /= 2;
        }
        Mat dst = new Mat(height, width, src.type());
        Imgproc.resize(src, dst, new Size(width, height));
        return dst;
    }

    /**
     * Undoes the downsampling by doubling x and y level times, changing the passed point in place.
     */
    private static void pyrUp(Point point, int level) {
        for (int i = 0; i < level; i++) {
            point.x *= 2;
            point.y *= 2;
        }
    }

    /**
     * 根据上一层的匹配点，计算当前层源图中的搜索区域
     * @param point
     * @param sourceForLevel
     * @param templateForLevel
     * @return
     */
    private static Rect getROI(Point point, Mat sourceForLevel, Mat templateForLevel) {
        // Example: a previous point (10,20) and a 40x30 template give x = max(0, 20-10) = 10, y =
        // max(0, 40-7) = 33 and a 60x45 window; with a 64-column source, 10+60 >= 64, so width
        // becomes 64-10-1 = 53.
        int x = Math.max(0,(int)(point.x*2 - templateForLevel.cols()/4));
        int y = Math.max(0,(int)(point.y*2 - templateForLevel.rows()/4));
        int width = (int)(templateForLevel.cols()*1.5);
        int height = (int)(templateForLevel.rows() *1.5);
        // Clipping keeps x+width and y+height below the source size, so the window stays inside
        // the image.
        width = x+width>=sourceForLevel.cols()?sourceForLevel.cols()-x-1:width;
        height = y+height>=sourceForLevel.rows()?sourceForLevel.rows()-y-1:height;
        return new Rect(x,y, width, height);
    }

    /**
     * 计算高斯金字塔的层数。
     *
     * 最小边长除以 16 后取以 2 为底的对数，最多 6 层
     * @param source
     * @param template
     * @return
     */
    private static int selectPyramidLevel(Mat source, Mat template) {
        // Example: a smallest side of 100 gives 100/16 = 6 by integer division and log2(6) = 2.58,
        // truncated to 2. Below 16 the quotient is 0, the log is negative infinity and the cast
        // gives Integer.MIN_VALUE, which the check below turns into 0.
        int floor = (int)(Math.log(min(source.rows(), source.cols(), template.rows(), template.cols()) / 16)
                / Math.log(2));
        if (floor < 0) {
            return 0;
        }
        return Math.min(6, floor);
    }

    public static int min(int... arr) {
        // Needs at least one argument, since arr[0] is read first.
        int min = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] < min) {
                min = arr[i];
            }
        }
        return min;
    }

    /**
     * 匹配
     * @param source
     * @param template
     */
    public static Mat matchTemplate(Mat source, Mat template, int matchingMethod) {
        int srcW = source.cols();
        int srcH = source.rows();
        int tmpW = template.cols();
        int tmpH = template.rows();
        // One cell per template position fully inside the source: a 100x80 source and a 30x20
        // template give a 71x61 float map, so the template must not be larger than the source.
        int resultWidth = srcW - tmpW + 1;
        int resultHeight = srcH - tmpH + 1;
        Mat result = new Mat(resultHeight, resultWidth, CvType.CV_32FC1);
        Imgproc.matchTemplate(source, template, result, matchingMethod);
        return result;
    }

    /**
     * Accepts the best position above score percent, then runs up to ten rounds of blanking and
     * rematching; each accepted hit is scaled by 2^level, given the full-size width and height,
     * added to list and reported to the listener. imageProcessed is changed in place.
     */
    public static Pair<Point, Double> getBestMatched01(List<FastResultBean> list,Mat imageProcessed,Mat imageScr,Mat result, int matchingMethod, int score,OnFindingListener onFindingListener,int level,int width,int height) {
        Core.MinMaxLocResult mlr = Core.minMaxLoc(result);

        //真实宽高（匹配后的宽高）
        int scrW = imageScr.width();
        int scrH = imageScr.height();
        Log.e(TAG, "匹配的值001：" + mlr.maxVal +"   ------坐标："+mlr.maxLoc.x+","+mlr.maxLoc.y);
        Point maxLoc = new Point(mlr.maxLoc.x, mlr.maxLoc.y);
        pyrUp(maxLoc, level);

        FastResultBean fastResultBean = new FastResultBean((int) maxLoc.x, (int) maxLoc.y, width, height, (int) (mlr.maxVal*100));
        // The comparison is strict: with score 75, a maxVal of exactly 0.75 is not accepted.
        if (mlr.maxVal * 100 > score) {
            list.add(fastResultBean);
            if (onFindingListener!=null) onFindingListener.result(true,fastResultBean);
        }
        //匹配相似度阈值
        for (int i = 0; i < 10; i++) {
            if (mlr.maxVal * 100 > score ) {
                //再去匹配是否大于置信水平
                mlr = getMaxLoc(imageProcessed, imageScr, scrW, scrH, mlr.maxLoc);
                if (mlr.maxVal * 100 > score) {
                    // The rectangle is drawn into the same image later rounds search, so its green
                    // border is part of what they match against.
                    Imgproc.rectangle(imageProcessed, mlr.maxLoc, new Point(mlr.maxLoc.x + scrW, mlr.maxLoc.y + scrH), new Scalar(0, 255, 0), 5);
                    Log.e(TAG, "匹配的值002：" + mlr.maxVal +"   ------坐标："+mlr.maxLoc.x+","+mlr.maxLoc.y);
                    maxLoc = new Point(mlr.maxLoc.x, mlr.maxLoc.y);
                    pyrUp(maxLoc, level);
                    fastResultBean = new FastResultBean((int) maxLoc.x, (int) maxLoc.y, width, height, (int) (mlr.maxVal*100));
                    list.add(fastResultBean);
                    if (onFindingListener!=null)onFindingListener.result(true,fastResultBean);
                } else {
                    break;
                }
            }
        }

        Point point;
        double score_;
        // The returned point comes from the last minMaxLoc result and is in this level's
        // coordinates, not scaled.
        if (matchingMethod == Imgproc.TM_SQDIFF || matchingMethod == Imgproc.TM_SQDIFF_NORMED) {
            point = mlr.minLoc;
            score_ = -mlr.minVal;
        } else {
            point = mlr.maxLoc;
            score_ = mlr.maxVal;
        }
        return new Pair<>(point, score_);
    }

    /**
     * 获取对比的最佳图
     * @param result
     * @param matchingMethod
     * @param finalScore
     * @return
     */
    public static Pair<Point, Double> getBestMatched(Mat result, int matchingMethod, float finalScore) {
        // Only the single extreme of the map is used; the log shows maxVal even for
        // squared-difference methods.
        Core.MinMaxLocResult mlr = Core.minMaxLoc(result);
        Log.e(TAG, "匹配的值：" + mlr.maxVal +"   ------坐标："+mlr.maxLoc.x+","+mlr.maxLoc.y);
        Point point;
        double score;
        // Squared-difference methods are best at their minimum, so negating it keeps larger
        // meaning better for every method.
        if (matchingMethod == Imgproc.TM_SQDIFF || matchingMethod == Imgproc.TM_SQDIFF_NORMED) {
            point = mlr.minLoc;
            score = -mlr.minVal;
        } else {
            point = mlr.maxLoc;
            score = mlr.maxVal;
        }
        return new Pair<>(point, score);
    }

    /**
     * 指定位置获取对应BG扫描到小图
     * @param source
     * @param template
     * @param width
     * @param height
     * @param maxLoc
     * @return
     */
    private static Core.MinMaxLocResult getMaxLoc(Mat source, Mat template, int width, int height,Point maxLoc) {
        //新的开始横纵坐标
        int y_min = (int) maxLoc.y;
        // The box spans width by height pixels from maxLoc, which comes from a match map of this
        // source, so it lies inside the image.
        int x_min = (int) maxLoc.x;
        int y_max = (int) maxLoc.y + height;
        int x_max = (int) maxLoc.x + width;
        int chanel = source.channels();
        //将已匹配的区域涂白，避免重复匹配
        for (int ix = x_min; ix < x_max; ix++) {
            for (int iy = y_min; iy < y_max; iy++) {
                // get returns one value per channel, so each is set to 255 before put stores the
                // pixel back.
                double[] data = source.get(iy, ix);
                for (int i = 0; i < chanel; i++) {
                    data[i] = 255;
                }
                source.put(iy, ix, data);
            }
        }

        int resultCols = source.rows() - template.rows() + 1;
        int resultRows = source.cols() - template.cols() + 1;
        Size size = new Size(resultCols, resultRows);
        Mat resultImage = new Mat(size, CvType.CV_32FC1);

        // The whole source is rematched with normalized correlation whatever method the caller
        // used; matchTemplate sizes the output itself.
        Imgproc.matchTemplate(source, template, resultImage, Imgproc.TM_CCOEFF_NORMED);

        Core.MinMaxLocResult result = Core.minMaxLoc(resultImage);
        return result;
    }

    /**
     * Accepts null so it can be called on a result that has not been created yet.
     */
    private static void release(Mat mat) {
        if (mat != null) {
            mat.release();
        }
    }

    /**
     * Replaces the bitmap's pixels with a 0/255 mask of pixels whose HSV values fall in the chosen
     * color's range, and returns the same bitmap.
     */
    public  static Bitmap findColorBitmap(Bitmap bitmap, ColorType colorType){

        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap,mat);
        Mat gray = new Mat();
        // For 8-bit images the conversion stores hue as 0..180 and saturation and value as 0..255,
        // the scales every range below uses.
        Imgproc.cvtColor(mat, gray, Imgproc.COLOR_BGR2HSV);
        // 根据HSV空间的颜色进行过滤
        Mat dst = new Mat(gray.size(), gray.type());
        // These defaults equal the RED case, so they only take effect for a constant with no case.
        Scalar lower = new Scalar(100, 43,46);//红色
        Scalar upper = new Scalar(124, 255,255);
        switch (colorType)
        {
            case RED:
                lower = new Scalar(100, 43,46);//红色
                upper = new Scalar(124, 255,255);
                break;
            case BLACK:
                lower = new Scalar(0, 0,0);
                upper = new Scalar(180, 255,46);
                break;
            case GREEN:
                lower = new Scalar(36, 25,25);//绿色
                upper = new Scalar(86, 255,255);
                break;
            case PURPLE:
                lower = new Scalar(125, 43, 46);//紫色
                upper = new Scalar(155, 255,255);
                break;
            case WHITE:
                lower = new Scalar(0, 0,221);//白色
                upper = new Scalar(180, 30,255);
                break;
        }

        // The output is single-channel: 255 where all three channels lie within their inclusive
        // bounds, 0 elsewhere.
        Core.inRange(gray, lower, upper, dst);

        // matToBitmap converts the one-channel mask into the bitmap's format, overwriting the
        // caller's pixels.
        Utils.matToBitmap(dst,bitmap);
        return bitmap;
    }



    /**
     * 检测方框并确认颜色
     * @param bitmap
     * @param imageView
     */
    public static void findRectColor(Bitmap bitmap, ImageView imageView)
    {
        // Outlines bright regions, labels each with its nearest reference color and shows the
        // result in the view; because it sets the ImageView, it must run on the UI thread.
        Mat mat = new Mat();
        Mat gray = new Mat();
        Mat ycbcr = new Mat();
        Utils.bitmapToMat(bitmap,mat);
        //把彩色图片进行高斯平滑，消除噪声
        Imgproc.GaussianBlur(mat, ycbcr, new Size(5, 5),0);
        //转灰度图
        Imgproc.cvtColor(ycbcr, gray, Imgproc.COLOR_BGR2GRAY);
        Mat Lab = new Mat(ycbcr.size(), ycbcr.type());
        //转Lab颜色空间
        Imgproc.cvtColor(ycbcr, Lab, Imgproc.COLOR_RGB2Lab);

        int threshold = 60;
        //二值化： 大于threshold的置255， 其余置 0.
        Imgproc.threshold(gray, gray, threshold, 255, Imgproc.THRESH_BINARY);
        List<MatOfPoint> contours = new ArrayList<>();
        //查找轮廓
        Imgproc.findContours(gray, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        ColorLabeler colorLabeler = new ColorLabeler();
        for(MatOfPoint cs : contours) {
            Moments u = Imgproc.moments(cs);
            // A zero-area contour has m00 of 0; the double division then gives NaN or infinity,
            // and the int cast turns that into 0 or an int limit.
            int cx = (int)(u.m10/u.m00);
            int cy = (int)(u.m01/u.m00);
            // The Lab image is passed in, so the mean color ColorLabeler measures is in Lab.
            String clr = colorLabeler.label(Lab, cs);
            // Index -1 draws every contour on each pass, and the view gets a new bitmap per
            // contour, so the last pass shows all outlines and labels.
            Imgproc.drawContours(mat,contours,-1,new Scalar(0,255,0),2);
            Imgproc.putText(mat, clr, new Point(cx,cy), Imgproc.FONT_HERSHEY_SIMPLEX, 0.5, new Scalar(255,255,255), 2);
            Bitmap bm = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.RGB_565);
            Utils.matToBitmap(mat,bm);
            imageView.setImageBitmap(bm);
        }
    }

    /**
     * 绘制图形边框
     * @param bitmap
     * @return
     */
    public static Bitmap drawBorder(Bitmap bitmap) {

        // Contours are filled into mat, but the bitmap receives mat2, so the returned bitmap holds
        // the Canny edge map.
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);

        Mat mat2 = new Mat();

        Imgproc.cvtColor(mat, mat2, Imgproc.COLOR_RGBA2GRAY);
        // Thresholds 20 and 60 with a 3x3 Sobel aperture; true selects the L2 gradient magnitude.
        Imgproc.Canny(mat2, mat2, 20, 60, 3, true);
        List<MatOfPoint> contours = new ArrayList<>();
        Mat hierarchy = new Mat();
        Imgproc.findContours(mat2, contours, hierarchy, 0, Imgproc.CHAIN_APPROX_SIMPLE);
        for (int i = 0; i < contours.size(); i++) {
            Imgproc.drawContours(mat, contours, i, new Scalar(0, 0, 255), -1);
        }

        Utils.matToBitmap(mat2, bitmap);

        return bitmap;
    }

    private static boolean shouldContinueMatching(int level, int topLevelNum) {
        // Example with topLevelNum 4: level 4 and level 3 return true, level 2 returns false. With
        // topLevelNum 2 or lower, only a nonzero top level returns true.
        if (level == topLevelNum && level != 0) {
            //如果最初的层不是第 0 层，则判断最好的结果
            return true;
        }
        if (topLevelNum <= 2) {
            return false;
        }
        return level == topLevelNum - 1;
    }

}
