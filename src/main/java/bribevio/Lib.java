/*
 * Static helpers shared by the listener and both timer tasks. One finds the block a sign is
 * attached to. The others classify the two-block structure there against the configured block ids
 * and turn a type id back into its display name.
 */
package bribevio;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.material.Attachable;
import org.bukkit.material.MaterialData;

public class Lib {
    public static Block getAttachedBlock(Block b){
        // Attachable data, such as a wall sign, gives the face it hangs on. Anything else falls
        // back to the block below, which is where a standing sign rests.
        MaterialData m = b.getState().getData();
        BlockFace face = BlockFace.DOWN;
        if(m instanceof Attachable){
            face = ((Attachable)m).getAttachedFace();
        }
        return b.getRelative(face);
    }
    /**
     * Tests the pairs in a fixed order and returns the first match, so if two machines are
     * configured with the same pair, the lower id wins. By default, six machines share a
     * piston-base base and the two chest-based ones also share a base, so the top block decides.
     * For example, a piston base under an iron block gives 2.
     */
    public static int machineType(Block block, FileConfiguration config){
        Block above = block.getLocation().add(0,1,0).getBlock();
        if(config.getInt(Consts.block_WT+" $0") == block.getTypeId() && config.getInt(Consts.block_WT+" $1") == above.getTypeId())
            return 0;
        else if(config.getInt(Consts.block_COB+" $0") == block.getTypeId() && config.getInt(Consts.block_COB+" $1") == above.getTypeId())
            return 1;
        else if(config.getInt(Consts.block_MD+" $0") == block.getTypeId() && config.getInt(Consts.block_MD+" $1") == above.getTypeId())
            return 2;
        else if(config.getInt(Consts.block_ED+" $0") == block.getTypeId() && config.getInt(Consts.block_ED+" $1") == above.getTypeId())
            return 3;
        else if(config.getInt(Consts.block_SE+" $0") == block.getTypeId() && config.getInt(Consts.block_SE+" $1") == above.getTypeId())
            return 4;
        else if(config.getInt(Consts.block_DH+" $0") == block.getTypeId() && config.getInt(Consts.block_DH+" $1") == above.getTypeId())
            return 5;
        else if(config.getInt(Consts.block_BB+" $0") == block.getTypeId() && config.getInt(Consts.block_BB+" $1") == above.getTypeId())
            return 6;
        else if(config.getInt(Consts.block_RG+" $0") == block.getTypeId() && config.getInt(Consts.block_RG+" $1") == above.getTypeId())
            return 7;
        // -1 means no pair matched. Interaction and MachineUpdate both treat it as an invalid
        // machine.
        return -1;
    }
    public static String machineName(int id){
        switch(id){
            case 0: return Consts.block_WT;
            case 1: return Consts.block_COB;
            case 2: return Consts.block_MD;
            case 3: return Consts.block_ED;
            case 4: return Consts.block_SE;
            case 5: return Consts.block_DH;
            case 6: return Consts.block_BB;
            case 7: return Consts.block_RG;
        }
        // Any id outside 0 to 7 yields the text "Error".
        return "Error";
    }
}
