/*
 * One-dimensional Kalman filter that smooths integer measurements, treating -200 as the no-value
 * marker for both the estimate and the result. A call made while no estimate exists only seeds it.
 * Each later call adds process noise to the error covariance, computes the gain P/(P+R), moves the
 * estimate toward the measurement by that gain and shrinks the covariance. The seeding call and
 * the next two return -200. Updates and reset run under the instance lock.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public final class KalmanFilterProxy extends SignalFilter {

    private int warmupCount;
    private double errorCovariance;
    private double processNoise;
    private double measurementNoise;

    public KalmanFilterProxy(String filterName, String loggerPrefix) {
        super(filterName, loggerPrefix);
        reset();
    }

    @Override
    public final void reset() {
        synchronized(this) {
            super.reset();
            this.errorCovariance = 4.0D;
            this.processNoise = 0.015D;
            this.measurementNoise = 1.2D;
            this.warmupCount = 0;
        }
    }

    @Override
    public final double update(long timestamp, int measurement) {
        synchronized(this) {
            this.lastUpdateTime = timestamp;
            if (this.estimate == -200.0D) {
                this.estimate = (double)measurement;
                return -200.0D;
            }

            this.errorCovariance += this.processNoise;
            // First gain after seeding: P = 4 + 0.015 = 4.015, so gain = 4.015 / 5.215 ≈ 0.77.
            double gain = this.errorCovariance / (this.errorCovariance + this.measurementNoise);
            this.estimate += gain * ((double)measurement - this.estimate);
            this.errorCovariance *= 1.0D - gain;
            if (this.warmupCount < 2) {
                ++this.warmupCount;
                return -200.0D;
            }

            return this.estimate;
        }
    }

    @Override
    final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("r", this.estimate);
        json.put("lut", this.lastUpdateTime);
        json.put("nvf", this.warmupCount);
        return json;
    }
}
