/*
 * Holder of an integer id and a code string; callers can change the id after construction, but the
 * code only through the private setter inside the class.
 */
package tr.gov.norvimex.polisradyosu.Entities;

public class MarqueeEntity {

    private String Kod;
    private int Id;



    public MarqueeEntity(int id, String kod) {
        Kod = kod;
        Id = id;
    }



    private void setKod(String kod) {
        Kod = kod;
    }



    public int getId() {
        return Id;
    }

    public String getKod() {
        return Kod;
    }

    public void setId(int id) {
        Id = id;
    }


}
