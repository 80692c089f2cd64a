package mavlink;

import com.IxbeNex.MAVLinkPacket;

import mavlink.messages.CommandMini;

/**
 * Builds the COMMAND_MINI (200) packet of one robot command code, addressed as every sender of
 * the app addresses it (target system 1, component 3).
 */
public abstract class MavlinkPacketFactory {

    public static MAVLinkPacket create(int command) {
        CommandMini commandMini = new CommandMini();
        commandMini.command = command;
        commandMini.target_system = 1;
        commandMini.target_component = 3;
        return commandMini.pack();
    }
}
