/*
 * Converts an RGB triple, read from indexes 0, 1 and 2 of the array, into hue, saturation and
 * brightness floats through Color.RGBtoHSB.
 */
package view;

import java.awt.Color;

public class ConvertRGBToHSBColor {
    
    public float[] colorBorder(int []rgbValues){
        float []hsbValuesReturn = new float[3];
        
         hsbValuesReturn = Color.RGBtoHSB(rgbValues[0], //R
                                                 rgbValues[1], //G
                                                 rgbValues[2], //B
                                                 hsbValuesReturn);
        return hsbValuesReturn;
    }
}
