/*
 * Holds one frequency entry's name and frequency as strings, set once in the constructor and shown
 * by FrequencyAdapter.
 */
package tr.gov.norvimex.polisradyosu.Entities;

public class FrequencyEntity {
    private String Name;
    private String Frequency;

    public FrequencyEntity(String name, String frequency) {
        Name = name;
        Frequency = frequency;
    }

    public String getName() {
        return Name;
    }

    public String getFrequency() {
        return Frequency;
    }
}
