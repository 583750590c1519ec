/*
 * Counts down a number of seconds that starts when the object is created.
 */
package ua.evsario.api.cooldowns;

public class Cooldown
{
    private double time = 0;
    private long starttime = 0;
    public Cooldown(double time)
    {
        this.time = time;
        this.starttime = System.currentTimeMillis();
    }

    public boolean isLeft()
    {
        return  getLeft() <= 0;
    }
    public int getLeft()
    {
        // The fractional part of time is dropped and elapsed time is floored to whole seconds: for
        // time 5.9 after 2500 ms, this gives 5 - 2 = 3.
        return (int) ((int)time - (System.currentTimeMillis() - this.starttime) / 1000);
    }
}
