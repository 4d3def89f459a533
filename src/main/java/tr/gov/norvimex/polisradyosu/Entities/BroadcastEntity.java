/*
 * Mutable holder pairing a code string with an IP address string and an integer id, each readable
 * and replaceable through its getter and setter.
 */
package tr.gov.norvimex.polisradyosu.Entities;

public class BroadcastEntity {
    private String Kod;
    private String IpAdresi;
    private int Id;

    public BroadcastEntity(String kod, String ipAdresi, int id) {
        Kod = kod;
        IpAdresi = ipAdresi;
        Id = id;
    }

    public int getId() {
        return Id;
    }

    public String getIpAdresi() {
        return IpAdresi;
    }

    public String getKod() {
        return Kod;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIpAdresi(String ipAdresi) {
        IpAdresi = ipAdresi;
    }

    public void setKod(String kod) {
        Kod = kod;
    }

    /**
     * Leaves Id at the int default of 0 until setId is called.
     */
    public BroadcastEntity(String kod, String ipAdresi) {
        Kod = kod;
        IpAdresi = ipAdresi;
    }


}
