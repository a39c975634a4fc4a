package LansaRio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import Metrics.Metric;
import Metrics.Npa;
import Metrics.Npm;

class DataClassTest {

    /**
     * Npa has medium 1 and max 10, Npm medium 11 and max 40. One DataClass rates the classes in
     * turn, as GenerateLansaRio does.
     */
    @Test
    void everyClassGetsItsOwnRating() {
        DataClass dataClass = new DataClass();
        Npa npa = new Npa();
        Npm npm = new Npm();
        Vector<Metric> metrics = new Vector<Metric>();
        metrics.add(npa);
        metrics.add(npm);
        int[][] values = {{2, 5}, {11, 41}, {2, 12}};
        String[] ratings = {"Average", "Good", "Good"};
        for (int i = 0; i < values.length; i++) {
            npa.setValue(values[i][0]);
            npm.setValue(values[i][1]);
            dataClass.generateLansaRio(metrics);
            assertEquals(ratings[i], dataClass.checkOut());
        }
    }
}
