/*
 * One registered machine, serialised with the machine map: a type id from Lib.machineType, the
 * owning player's UUID, and a per-type number that only the mining drill uses, as its current Y.
 */
package bribevio;

import java.io.Serializable;
import java.util.UUID;

public class Machine implements Serializable{
    private static final long serialVersionUID = 5106546188661075116L;
    public int id;
    public UUID owner;
    public double data;
    public Machine(int id,UUID owner, double data){
        this.id = id;
        this.owner = owner;
        this.data = data;
    }
}
