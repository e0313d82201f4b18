/*
 * A mutable three-float vector. add, subtract, scale, normalize, set and rotate change this vector
 * in place, while cross and the constructors produce new objects. angleTo converts this vector to
 * SphericalCoords and measures the chord to the other one.
 */
package app.render;

public class Vec3 {

    /**
     * Public and always three entries long. The float[] constructor copies only the first three
     * values of its argument.
     */
    public float[] values;

    public Vec3(double x, double y, double z) {
        values = new float[3];
        values[0] = (float) x;
        values[1] = (float) y;
        values[2] = (float) z;
    }

    public Vec3(float x, float y, float z) {
        values = new float[3];
        values[0] = x;
        values[1] = y;
        values[2] = z;
    }

    public Vec3(Vec3 v) {
        values = new float[3];
        values[0] = v.values[0];
        values[1] = v.values[1];
        values[2] = v.values[2];
    }

    public Vec3(float[] v) {
        values = new float[3];
        values[0] = v[0];
        values[1] = v[1];
        values[2] = v[2];
    }

    public void add(Vec3 b) {
        values[0] += b.values[0];
        values[1] += b.values[1];
        values[2] += b.values[2];
    }

    public float dot(Vec3 vec) {
        return values[0] * vec.values[0] + values[1] * vec.values[1] + vec.values[2] * values[2];
    }

    public float length() {

        return (float) Math.sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]);
    }

    public float x() {
        return values[0];
    }

    public float y() {
        return values[1];
    }

    @Override
    public boolean equals(Object object) {
        Vec3 v = (Vec3)object;
        return x() == v.x() && y() == v.y() && z() == v.z();
    }

    public float z() {
        return values[2];
    }

    public void scale(float s) {
        values[0] *= s;
        values[1] *= s;
        values[2] *= s;
    }

    /**
     * A zero-length vector is left unchanged instead of being divided by zero.
     */
    public void normalize() {
        double length = Math.sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]);
        if (length == 0) {
            return;
        }
        values[0] = (float) (values[0] / length);
        values[1] = (float) (values[1] / length);
        values[2] = (float) (values[2] / length);
    }

    /**
     * Applies a quaternion rotation of rad radians about the axis (x,y,z), which should have unit
     * length. Traced: (1,0,0) rotated by π/2 about (0,0,1) gives qthe = qz ≈ 0.7071, qz2 = 1 and
     * qwz = 1, so the result is (0,-1,0). The loop runs once, because values has three entries.
     */
    public void rotate(double rad, int x, int y, int z) {

        for (int i = 0; i < values.length; i += 3) {

            float x1 = values[i];
            float y1 = values[i + 1];
            float z1 = values[i + 2];

            float qthe = (float) Math.cos(rad / 2);
            float qx = x * (float) Math.sin(rad / 2);
            float qy = y * (float) Math.sin(rad / 2);
            float qz = z * (float) Math.sin(rad / 2);

            float qx2 = 2.0f * qx * qx;
            float qy2 = 2.0f * qy * qy;
            float qz2 = 2.0f * qz * qz;
            float qxy = 2.0f * qx * qy;
            float qxz = 2.0f * qx * qz;
            float qyz = 2.0f * qy * qz;
            float qwx = 2.0f * qthe * qx;
            float qwy = 2.0f * qthe * qy;
            float qwz = 2.0f * qthe * qz;

            values[i] = x1 * (1.0f - qy2 - qz2) + y1 * (qxy + qwz) + z1 * (qxz - qwy);
            values[i + 1] = x1 * (qxy - qwz) + y1 * (1.0f - qx2 - qz2) + z1 * (qyz + qwx);
            values[i + 2] = x1 * (qxz + qwy) + y1 * (qyz - qwx) + z1 * (1.0f - qx2 - qy2);
        }
    }

    public void set(float x, float y, float z) {
        values[0] = x;
        values[1] = y;
        values[2] = z;
    }

    public void subtract(Vec3 b) {
        values[0] -= b.values[0];
        values[1] -= b.values[1];
        values[2] -= b.values[2];
    }

    public float angleTo(Vec3 b) {

        SphericalCoords spherical = new SphericalCoords(this);
        return spherical.angleTo(b);
    }

    /**
     * Each component is b's term minus this vector's term, so the result is b × this. For example,
     * (1,0,0).cross((0,1,0)) gives (0,0,-1).
     */
    public Vec3 cross(Vec3 b) {
        return new Vec3(b.y() * z() - b.z() * y(),
                b.z() * x() - b.x() * z(), b.x() * y() - b.y() * x());
    }

    @Override
    public String toString() {
        return "X:" + values[0] + " Y:" + values[1] + " Z:" + values[2];
    }

}
