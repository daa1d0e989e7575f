/*
 * Apache Thrift struct that reports a player's status: a PlayerState and a PlayerCondition on ids
 * 1 and 2, plus a mute flag and a volume on ids 3 and 4. The two enum fields count as set when
 * non-null. The primitive mute and volume cannot be null, so the issetFlags array records whether
 * they are present. write, equals, compareTo and toString consult those flags rather than the
 * values. The mute and volume setters raise their flag, the unset methods lower it without
 * touching the value, and read raises it as each field arrives.
 */
package com.amazon.whisperlink.player.service;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class PlayerStatus implements Serializable {
    private static final int FIRST_INDEX = 0;
    private static final int SECOND_INDEX = 1;
    private static final TField STATE_FIELD_DESC = new TField("state", (byte) 8, (short) 1);
    private static final TField CONDITION_FIELD_DESC = new TField("condition", (byte) 8, (short) 2);
    /**
     * Type 2 is Thrift's bool and type 4 its double; type 8 on ids 1 and 2 carries the enum codes
     * as 32-bit integers.
     */
    private static final TField MUTE_FIELD_DESC = new TField("mute", (byte) 2, (short) 3);
    private static final TField VOLUME_FIELD_DESC = new TField("volume", (byte) 4, (short) 4);
    public PlayerCondition condition;
    // Index 0 tracks whether mute is set, index 1 whether volume is set.
    private boolean[] issetFlags = new boolean[2];
    /**
     * Read only while issetFlags[0] is true; unsetMute leaves the stored value alone.
     */
    public boolean mute;
    public PlayerState state;
    /**
     * Meaningful only while issetFlags[1] is true; unsetVolume leaves the old number here.
     */
    public double volume;

    /**
     * The flags are copied first so the copy reports exactly the same set fields. Mute and volume
     * are copied even when unset, since the flags decide whether they count.
     */
    public PlayerStatus(PlayerStatus playerStatus) {
        System.arraycopy(playerStatus.issetFlags, 0, this.issetFlags, 0, playerStatus.issetFlags.length);
        if (playerStatus.state != null) {
            this.state = playerStatus.state;
        }
        if (playerStatus.condition != null) {
            this.condition = playerStatus.condition;
        }
        this.mute = playerStatus.mute;
        this.volume = playerStatus.volume;
    }

    /**
     * Leaves mute and volume unset; either enum argument may be null.
     */
    public PlayerStatus(PlayerState playerState, PlayerCondition playerCondition) {
        this();
        this.state = playerState;
        this.condition = playerCondition;
    }

    /**
     * Compares state, condition, mute and volume in that order, each by presence first and then by
     * value. The enums compare by their integer codes, so a PLAYING status (3) sorts before a
     * PAUSED one (4) when the earlier fields tie. An unset mute or volume value is never compared.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        PlayerStatus other = (PlayerStatus) obj;
        int result = TBaseHelper.compareTo(isSetState(), other.isSetState());
        if (result != 0) {
            return result;
        }
        if (isSetState()) {
            result = TBaseHelper.compareTo(this.state.getValue(), other.state.getValue());
            if (result != 0) {
                return result;
            }
        }
        result = TBaseHelper.compareTo(isSetCondition(), other.isSetCondition());
        if (result != 0) {
            return result;
        }
        if (isSetCondition()) {
            result = TBaseHelper.compareTo(this.condition.getValue(), other.condition.getValue());
            if (result != 0) {
                return result;
            }
        }
        result = TBaseHelper.compareTo(isSetMute(), other.isSetMute());
        if (result != 0) {
            return result;
        }
        if (isSetMute()) {
            result = TBaseHelper.compareTo(this.mute, other.mute);
            if (result != 0) {
                return result;
            }
        }
        result = TBaseHelper.compareTo(isSetVolume(), other.isSetVolume());
        if (result != 0) {
            return result;
        }
        if (isSetVolume()) {
            result = TBaseHelper.compareTo(this.volume, other.volume);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * Goes through the copy constructor, so both flags and values carry over.
     */
    public PlayerStatus deepCopy() {
        return new PlayerStatus(this);
    }

    public void setCondition(PlayerCondition playerCondition) {
        this.condition = playerCondition;
    }

    /**
     * Passing true has no effect; only a non-null state marks it set.
     */
    public void setStateIsSet(boolean value) {
        if (!value) {
            this.state = null;
        }
    }

    /**
     * Also marks volume as set, so write and equals start to include it.
     */
    public void setVolume(double volume) {
        this.volume = volume;
        this.issetFlags[1] = true;
    }

    public void setState(PlayerState playerState) {
        this.state = playerState;
    }

    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            if (field.type == (byte) 0) {
                protocol.readStructEnd();
                validate();
                return;
            }
            switch (field.id) {
                case (short) 1:
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    // A code outside 0 to 7 decodes as null, so the state stays unset.
                    this.state = PlayerState.findByValue(protocol.readI32());
                    break;
                case (short) 2:
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.condition = PlayerCondition.findByValue(protocol.readI32());
                    break;
                case (short) 3:
                    // The flag is raised only after a value of the right type is read; a mistyped
                    // field is skipped and leaves presence as it was.
                    if (field.type != (byte) 2) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.mute = protocol.readBool();
                    this.issetFlags[0] = true;
                    break;
                case (short) 4:
                    if (field.type != (byte) 4) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.volume = protocol.readDouble();
                    this.issetFlags[1] = true;
                    break;
                // Unknown ids are skipped so the rest of the struct still decodes.
                default:
                    TProtocolUtil.skip(protocol, field.type);
                    break;
            }
            protocol.readFieldEnd();
        }
    }

    public void setConditionIsSet(boolean value) {
        if (!value) {
            this.condition = null;
        }
    }

    public PlayerState getState() {
        return this.state;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        this.issetFlags[0] = true;
    }

    public void unsetState() {
        this.state = null;
    }

    /**
     * Unlike the enum fields, true works here: it marks whatever value mute currently holds as
     * present.
     */
    public void setMuteIsSet(boolean value) {
        this.issetFlags[0] = value;
    }

    public void setVolumeIsSet(boolean value) {
        this.issetFlags[1] = value;
    }

    public boolean isSetState() {
        return this.state != null;
    }

    /**
     * For mute and volume, presence comes from issetFlags, not from the values. A status whose
     * volume was unset therefore equals one that never had a volume, even if the stored numbers
     * differ.
     */
    public boolean fieldsEqual(PlayerStatus playerStatus) {
        if (playerStatus == null) {
            return false;
        }
        boolean isSetState = isSetState();
        boolean isSetState2 = playerStatus.isSetState();
        if (isSetState || isSetState2) {
            if (!isSetState || !isSetState2) {
                return false;
            }
            if (!this.state.equals(playerStatus.state)) {
                return false;
            }
        }
        isSetState = isSetCondition();
        isSetState2 = playerStatus.isSetCondition();
        if (isSetState || isSetState2) {
            if (!isSetState || !isSetState2) {
                return false;
            }
            if (!this.condition.equals(playerStatus.condition)) {
                return false;
            }
        }
        isSetState = this.issetFlags[0];
        isSetState2 = playerStatus.issetFlags[0];
        if (isSetState || isSetState2) {
            if (!isSetState || !isSetState2) {
                return false;
            }
            if (this.mute != playerStatus.mute) {
                return false;
            }
        }
        isSetState = this.issetFlags[1];
        isSetState2 = playerStatus.issetFlags[1];
        if (isSetState || isSetState2) {
            if (!isSetState || !isSetState2) {
                return false;
            }
            if (this.volume != playerStatus.volume) {
                return false;
            }
        }
        return true;
    }

    /**
     * The flags are cleared along with the values, so mute and volume become unset and also return
     * to false and 0.0.
     */
    public void clearFields() {
        this.state = null;
        this.condition = null;
        setMuteIsSet(false);
        this.mute = false;
        setVolumeIsSet(false);
        this.volume = 0.0d;
    }

    /**
     * State and condition are written when non-null, and mute and volume only when their flags are
     * raised. For example, after setVolume(0.8) alone, the struct holds just field 4 and the stop
     * field.
     */
    public void write(TProtocol protocol) throws TException {
        validate();
        protocol.writeStructBegin(new TStruct("SimplePlayerStatus"));
        if (this.state != null) {
            protocol.writeFieldBegin(STATE_FIELD_DESC);
            protocol.writeI32(this.state.getValue());
            protocol.writeFieldEnd();
        }
        if (this.condition != null) {
            protocol.writeFieldBegin(CONDITION_FIELD_DESC);
            protocol.writeI32(this.condition.getValue());
            protocol.writeFieldEnd();
        }
        if (this.issetFlags[0]) {
            protocol.writeFieldBegin(MUTE_FIELD_DESC);
            protocol.writeBool(this.mute);
            protocol.writeFieldEnd();
        }
        if (this.issetFlags[1]) {
            protocol.writeFieldBegin(VOLUME_FIELD_DESC);
            protocol.writeDouble(this.volume);
            protocol.writeFieldEnd();
        }
        // The stop field ends the field loop in read.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public PlayerCondition getCondition() {
        return this.condition;
    }

    public void unsetCondition() {
        this.condition = null;
    }

    public boolean isSetCondition() {
        return this.condition != null;
    }

    public boolean isMute() {
        return this.mute;
    }

    /**
     * Only the flag is lowered; isMute still returns the old value.
     */
    public void unsetMute() {
        this.issetFlags[0] = false;
    }

    public boolean isSetMute() {
        return this.issetFlags[0];
    }

    public double getVolume() {
        return this.volume;
    }

    /**
     * Only the flag is lowered; getVolume still returns the old number.
     */
    public void unsetVolume() {
        this.issetFlags[1] = false;
    }

    public boolean isSetVolume() {
        return this.issetFlags[1];
    }

    /**
     * No field is required, so nothing is rejected.
     */
    public void validate() {
    }

    /**
     * Null and objects that are not PlayerStatus are unequal; others go through fieldsEqual.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof PlayerStatus) {
            return fieldsEqual((PlayerStatus) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * State and condition always appear, as null when unset; mute and volume appear only when set.
     * After setVolume(0.8) alone, the output is SimplePlayerStatus(state:null, condition:null,
     * volume:0.8).
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("SimplePlayerStatus(");
        stringBuffer.append("state:");
        if (this.state == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.state);
        }
        stringBuffer.append(", ");
        stringBuffer.append("condition:");
        if (this.condition == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.condition);
        }
        if (this.issetFlags[0]) {
            stringBuffer.append(", ");
            stringBuffer.append("mute:");
            stringBuffer.append(this.mute);
        }
        if (this.issetFlags[1]) {
            stringBuffer.append(", ");
            stringBuffer.append("volume:");
            stringBuffer.append(this.volume);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    /**
     * Starts with everything unset: both enums null and both flags false.
     */
    public PlayerStatus() {
    }
}
