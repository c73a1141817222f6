/*
 * An immutable snapshot of one ML Kit face: tracking ID, bounding-box corner and size, three
 * classification probabilities and two head angles. All of them are copied in the constructor, so
 * the detector's Face object need not be kept. Values the detector did not supply become 0, so a
 * stored 0 cannot be told apart from a missing value. toString joins all nine fields behind
 * decoded labels.
 */
package com.drareza.capture;

import android.graphics.PointF;

import com.google.mlkit.vision.face.Face;

import app.strings.StringDecoder;

public class FaceData {
    private final int trackingId;
    private final PointF position;
    private final float width;
    private final float height;
    private final float smileProbability;
    private final float leftEyeOpenProbability;
    private final float rightEyeOpenProbability;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;

    public FaceData(Face face) {
        // The tracking ID is null unless the detector was built with tracking enabled, which is
        // why the fallback is 0.
        this.trackingId = (face.getTrackingId() != null) ?
                face.getTrackingId() : 0;
        // Position is the top-left corner of the box. For example, a box from (40,60) to (140,200)
        // gives position (40,60), width 100 and height 140.
        this.position = new PointF(face.getBoundingBox().left, face.getBoundingBox().top);
        this.width = face.getBoundingBox().width();
        this.height = face.getBoundingBox().height();
        // These probabilities are null when classification is off.
        this.smileProbability = (face.getSmilingProbability() != null) ?
                face.getSmilingProbability() : 0;
        this.leftEyeOpenProbability = (face.getLeftEyeOpenProbability() != null) ?
                face.getLeftEyeOpenProbability() : 0;
        this.rightEyeOpenProbability = (face.getRightEyeOpenProbability() != null) ?
                face.getRightEyeOpenProbability() : 0;
        // Y is the head's turn to the side and Z its in-plane tilt, both in degrees.
        this.headEulerAngleY = face.getHeadEulerAngleY();
        this.headEulerAngleZ = face.getHeadEulerAngleZ();
    }

    public float getHeadEulerAngleY(){
        return headEulerAngleY;
    }

    public float getHeadEulerAngleZ(){
        return headEulerAngleZ;
    }

    public float getHeight() {
        return height;
    }

    public int getTrackingId() {
        return trackingId;
    }

    public float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public PointF getPosition() {
        return position;
    }

    public float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    public float getSmileProbability() {
        return smileProbability;
    }

    public float getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("G0Dt1") +
                trackingId + StringDecoder.decode("G0Dt9") + position + StringDecoder.decode("G0Dtw") +
                width + StringDecoder.decode("G0DtU") + height + StringDecoder.decode("G0Dt7") + smileProbability +
                StringDecoder.decode("G0Dtx") + leftEyeOpenProbability + StringDecoder.decode("G0DtV") + rightEyeOpenProbability +
                StringDecoder.decode("G0Dtc") + headEulerAngleY +
                StringDecoder.decode("G0DtJ") + headEulerAngleZ + '}';
    }
}
