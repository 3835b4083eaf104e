package object.itemmanager;

/**
 * A size of a category: percent is the surcharge as a fraction, 0.1 is 10 % more.
 */
public class Size {

    private String name;
    private double percent;

    public Size() {

    }

    public Size(String name, double percent) {
        this.name = name;
        this.percent = percent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    // The form AdminProcess.parseListSizeFromItemApp reads: name[percent]
    @Override
    public String toString() {
        // percent prints as a double, so a size made with 0 is written "S[0.0]", and a null name
        // prints "null".
        return name + "[" + percent + "]";
    }
}
