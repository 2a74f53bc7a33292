/*
 * Names the color of a contour's region as blue, green or red. The constructor converts three
 * one-pixel reference colors to Lab once; label masks the contour, averages the image under the
 * mask and returns the name of the reference at the smallest norm.
 */
package org.opencv.SDK;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class ColorLabeler {

    /**
     * Index k names the color built in rgbMat[k], so these arrays must keep the same order.
     */
    private String[] colorNames = {"blue", "green","red"};
    private Mat[] rgbMat = new Mat[3];
    private Mat[] labMat = new Mat[3];
    public ColorLabeler() {
        rgbMat[0] = new Mat(1,1, CvType.CV_8UC3,new Scalar(0,0,255));
        rgbMat[1] = new Mat(1,1, CvType.CV_8UC3,new Scalar(0,255,0));
        rgbMat[2] = new Mat(1,1, CvType.CV_8UC3,new Scalar(255,0,0));
        for(int i = 0; i < 3; i++) {
            labMat[i] = new Mat();
            Imgproc.cvtColor(rgbMat[i], labMat[i], Imgproc.COLOR_RGB2Lab);
        }
    }

    /**
     * 识别一个颜色
     * @param image
     * @param contour
     * @return
     */
    public String label(Mat image, MatOfPoint contour) {
        List<MatOfPoint> contours = new ArrayList<>();
        contours.add(contour);
        Mat mask = Mat.zeros(image.rows(), image.cols(), CvType.CV_8U);
        Imgproc.drawContours(mask, contours, -1, new Scalar(255,255,255),-1);
        // Two 3x3 erosions pull the mask in from the contour edge, so border pixels weigh less in
        // the mean.
        Imgproc.erode(mask,mask,Imgproc.getStructuringElement(Imgproc.MORPH_RECT,new Size(3, 3)),new Point(-1, -1), 2);
        Scalar mcolor = Core.mean(image, mask);
        Mat selectedRgb = new Mat(1,1,CvType.CV_8UC3,mcolor);
        // Largest int, above any norm here, so the first comparison always wins; ties keep the
        // lower index.
        double minDist = 0x7fffffff;
        double dist = minDist;
        int kmin = 0;
        for(int k = 0; k < 3; k++){
            dist = Core.norm(labMat[k], selectedRgb);
            if(dist < minDist){
                minDist = dist;
                kmin = k;
            }
        }
        return colorNames[kmin];
    }
}
