package com.amazon.whisperlink.device;

import org.apache.thrift.protocol.TProtocolUtil;
import java.io.Serializable;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.TBaseHelper;

/**
 * A user record with three optional string fields. Null means unset, and all three use type byte
 * 11 on the wire.
 */
public class UserInfo implements Serializable {

	private static final TField USER_ID_FIELD = new TField(
			"userId", (byte) 11, (short) 1);
	private static final TField FIRST_NAME_FIELD = new TField(
			"firstName", (byte) 11, (short) 2);
	private static final TField LAST_NAME_FIELD = new TField(
			"lastName", (byte) 11, (short) 3);

	public String userId;
	public String firstName;
	public String lastName;

	public UserInfo() {
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public UserInfo(UserInfo other) {
		// Strings are immutable, so sharing the references gives the same effect as a deep copy. A
		// null other throws NullPointerException.
		if (other.isSetUserId()) {
			this.userId = other.userId;
		}
		if (other.isSetFirstName()) {
			this.firstName = other.firstName;
		}
		if (other.isSetLastName()) {
			this.lastName = other.lastName;
		}
	}

	/**
	 * Sets only userId; both names stay unset.
	 */
	public UserInfo(String userId) {
		this();
		this.userId = userId;
	}

	public UserInfo copy() {
		return new UserInfo(this);
	}

	public void clear() {
		this.userId = null;
		this.firstName = null;
		this.lastName = null;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void unsetUserId() {
		this.userId = null;
	}

	/**
	 * Returns true if field userId is set (has been assigned a value) and false
	 * otherwise
	 */
	public boolean isSetUserId() {
		return this.userId != null;
	}

	/**
	 * Passing true does nothing; only false clears userId.
	 */
	public void setUserIdIsSet(boolean value) {
		if (!value) {
			this.userId = null;
		}
	}

	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void unsetFirstName() {
		this.firstName = null;
	}

	/**
	 * Returns true if field firstName is set (has been assigned a value) and
	 * false otherwise
	 */
	public boolean isSetFirstName() {
		return this.firstName != null;
	}

	public void setFirstNameIsSet(boolean value) {
		if (!value) {
			this.firstName = null;
		}
	}

	public String getLastName() {
		return this.lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void unsetLastName() {
		this.lastName = null;
	}

	/**
	 * Returns true if field lastName is set (has been assigned a value) and
	 * false otherwise
	 */
	public boolean isSetLastName() {
		return this.lastName != null;
	}

	public void setLastNameIsSet(boolean value) {
		if (!value) {
			this.lastName = null;
		}
	}

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof UserInfo) {
			return this.equalsTo((UserInfo) that);
		}
		return false;
	}

	public boolean equalsTo(UserInfo that) {
		if (that == null) {
			return false;
		}

		// Presence must match on both sides, and values compare with case-sensitive String.equals.
		boolean this_present_user = true && this.isSetUserId();
		boolean that_present_user = true && that.isSetUserId();
		if (this_present_user || that_present_user) {
			if (!(this_present_user && that_present_user)) {
				return false;
			}
			if (!this.userId.equals(that.userId)) {
				return false;
			}
		}

		boolean this_present_firstName = true && this.isSetFirstName();
		boolean that_present_firstName = true && that.isSetFirstName();
		if (this_present_firstName || that_present_firstName) {
			if (!(this_present_firstName && that_present_firstName)) {
				return false;
			}
			if (!this.firstName.equals(that.firstName)) {
				return false;
			}
		}

		boolean this_present_lastName = true && this.isSetLastName();
		boolean that_present_lastName = true && that.isSetLastName();
		if (this_present_lastName || that_present_lastName) {
			if (!(this_present_lastName && that_present_lastName)) {
				return false;
			}
			if (!this.lastName.equals(that.lastName)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

		boolean present_user = true && (isSetUserId());
		builder.append(present_user);
		if (present_user)
			builder.append(userId);

		boolean present_firstName = true && (isSetFirstName());
		builder.append(present_firstName);
		if (present_firstName)
			builder.append(firstName);

		boolean present_lastName = true && (isSetLastName());
		builder.append(present_lastName);
		if (present_lastName)
			builder.append(lastName);

		return builder.toHashCode();
	}

	/**
	 * Compares to another object field by field; objects of other classes
	 * are ordered by class name.
	 */
	@Override
	public int compareTo(Object otherObject) {
		// A null otherObject throws NullPointerException. userId is compared first, then
		// firstName, then lastName, each by presence before value.
		if (!getClass().equals(otherObject.getClass())) {
			return getClass().getName()
					.compareTo(otherObject.getClass().getName());
		}

		UserInfo other = (UserInfo) otherObject;
		int lastComparison = 0;

		lastComparison = TBaseHelper.compareTo(isSetUserId(),
				other.isSetUserId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetUserId()) {
			lastComparison = TBaseHelper.compareTo(
					this.userId, other.userId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(
				isSetFirstName(), other.isSetFirstName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetFirstName()) {
			lastComparison = TBaseHelper.compareTo(this.firstName,
					other.firstName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(
				isSetLastName(), other.isSetLastName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetLastName()) {
			lastComparison = TBaseHelper.compareTo(this.lastName,
					other.lastName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	/**
	 * Reads this struct from the given protocol.
	 */
	@Override
	public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
		org.apache.thrift.protocol.TField field;
		iprot.readStructBegin();
		// Fields absent from the stream keep their current values, because nothing is cleared
		// before reading.
		while (true) {
			field = iprot.readFieldBegin();
			if (field.type == 0) {
				break;
			}
			switch (field.id) {
			case 1: // USER_ID
				if (field.type == 11) {
					this.userId = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2: // FIRST_NAME
				if (field.type == 11) {
					this.firstName = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 3: // LAST_NAME
				if (field.type == 11) {
					this.lastName = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			default:
				TProtocolUtil.skip(iprot, field.type);
			}
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();

		validate();
	}

	/**
	 * Writes this struct to the given protocol.
	 */
	@Override
	public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
		validate();

		oprot.writeStructBegin(new org.apache.thrift.protocol.TStruct("UserInfo"));
		// A null field is omitted, so the reader leaves it unset.
		if (this.userId != null) {
			oprot.writeFieldBegin(USER_ID_FIELD);
			oprot.writeString(this.userId);
			oprot.writeFieldEnd();
		}
		if (this.firstName != null) {
			if (this.firstName != null) {
				oprot.writeFieldBegin(FIRST_NAME_FIELD);
				oprot.writeString(this.firstName);
				oprot.writeFieldEnd();
			}
		}
		if (this.lastName != null) {
			if (this.lastName != null) {
				oprot.writeFieldBegin(LAST_NAME_FIELD);
				oprot.writeString(this.lastName);
				oprot.writeFieldEnd();
			}
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("UserInfo(");
		sb.append("userId:");
		if (this.userId == null) {
			sb.append("null");
		} else {
			sb.append(this.userId);
		}
		// Names appear only when set. An object holding only userId u1 prints as
		// UserInfo(userId:u1).
		if (this.isSetFirstName()) {
			sb.append(", ");
			sb.append("firstName:");
			if (this.firstName == null) {
				sb.append("null");
			} else {
				sb.append(this.firstName);
			}
		}
		if (this.isSetLastName()) {
			sb.append(", ");
			sb.append("lastName:");
			if (this.lastName == null) {
				sb.append("null");
			} else {
				sb.append(this.lastName);
			}
		}
		sb.append(")");
		return sb.toString();
	}

	public void validate() {
	}
}
