/*
 * Searches a card image for a face by rotating the bitmap by multiples of 30 degrees in random
 * order and running FaceAnalyzer on each rotation. When a face is found, it straightens the image
 * by the reported roll angle and detects again, then crops the face box if it lies inside the
 * image. Returns null when no angle gives a face whose box fits.
 */
package com.drareza.capture;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Random;

public abstract class CardLocator {
    public static Bitmap locateCard(Bitmap bitmap) {
        FaceAnalyzer fd = new FaceAnalyzer(true);
        // Twelve angles are tried; 360 is the same as no rotation.
        ArrayList<Integer> angles = new ArrayList<>();
        angles.add(30);
        angles.add(60);
        angles.add(90);
        angles.add(120);
        angles.add(150);
        angles.add(180);
        angles.add(210);
        angles.add(240);
        angles.add(270);
        angles.add(300);
        angles.add(330);
        angles.add(360);
        while (!angles.isEmpty()) {
            Random rnd = new Random();
            // Picks a random angle that has not been tried yet; removing it at the end of the loop
            // means each angle is tried at most once, so there are at most twelve passes.
            int index = rnd.nextInt(angles.size());
            Matrix matrix = new Matrix();
            matrix.postRotate(angles.get(index));
            // With a rotation matrix the output bitmap takes the size of the rotated bounds, so at
            // 90 or 270 degrees width and height swap.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0 , bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            FaceData result = fd.detectFace(rotated);
            if (result != null) {
                if (result.getHeadEulerAngleZ() != 0) {
                    // Detection is repeated on the straightened bitmap, and it may now find no
                    // face.
                    rotated = BitmapRotator.rotate(rotated, result.getHeadEulerAngleZ());
                    result = fd.detectFace(rotated);
                }
                // The box must start at strictly positive x and y and end inside the bitmap,
                // because createBitmap throws when the crop exceeds the source. Example: in a
                // 400x300 bitmap, a face at (50,40) of size 100x120 ends at x 150 and y 160, so it
                // is cropped.
                if (result != null && result.getPosition().x > 0 && result.getPosition().y > 0 && result.getPosition().y + result.getHeight() <= rotated.getHeight() && result.getPosition().x + result.getWidth() <= rotated.getWidth())
                return Bitmap.createBitmap(rotated, (int) result.getPosition().x, (int) result.getPosition().y , (int) result.getWidth(), (int) result.getHeight());
            }
            // Reached when no face was found or its box did not fit; the angle is dropped and
            // another is tried.
            angles.remove(index);
        }
        return null;
    }
}
