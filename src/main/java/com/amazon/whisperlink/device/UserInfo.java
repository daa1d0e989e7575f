package com.amazon.whisperlink.device;

import java.io.Serializable;

import org.apache.b.b.d;
import org.apache.b.e;
import org.apache.b.f;

/**
 * A user record with three optional string fields. Null means unset, and all three use type byte
 * 11 on the wire.
 */
public class UserInfo implements Serializable, e {

	private static final d USER_ID_FIELD = new d(
			"userId", (byte) 11, (short) 1);
	private static final d FIRST_NAME_FIELD = new d(
			"firstName", (byte) 11, (short) 2);
	private static final d LAST_NAME_FIELD = new d(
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
		org.apache.b.a_2 builder = new org.apache.b.a_2();

		boolean present_user = true && (isSetUserId());
		builder.a(present_user);
		if (present_user)
			builder.a(userId);

		boolean present_firstName = true && (isSetFirstName());
		builder.a(present_firstName);
		if (present_firstName)
			builder.a(firstName);

		boolean present_lastName = true && (isSetLastName());
		builder.a(present_lastName);
		if (present_lastName)
			builder.a(lastName);

		return builder.a();
	}

	/**
	 * Compares to another object field by field; objects of other classes
	 * are ordered by class name.
	 */
	@Override
	public int a(Object otherObject) {
		// A null otherObject throws NullPointerException. userId is compared first, then
		// firstName, then lastName, each by presence before value.
		if (!getClass().equals(otherObject.getClass())) {
			return getClass().getName()
					.compareTo(otherObject.getClass().getName());
		}

		UserInfo other = (UserInfo) otherObject;
		int lastComparison = 0;

		lastComparison = f.a(isSetUserId(),
				other.isSetUserId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetUserId()) {
			lastComparison = f.a(
					this.userId, other.userId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = f.a(
				isSetFirstName(), other.isSetFirstName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetFirstName()) {
			lastComparison = f.a(this.firstName,
					other.firstName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = f.a(
				isSetLastName(), other.isSetLastName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetLastName()) {
			lastComparison = f.a(this.lastName,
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
	public void a(org.apache.b.b.j iprot) throws org.apache.b.k {
		org.apache.b.b.d field;
		iprot.j();
		// Fields absent from the stream keep their current values, because nothing is cleared
		// before reading.
		while (true) {
			field = iprot.l();
			if (field.b == 0) {
				break;
			}
			switch (field.c) {
			case 1: // USER_ID
				if (field.b == 11) {
					this.userId = iprot.z();
				} else {
					org.apache.b.b.m.a(iprot, field.b);
				}
				break;
			case 2: // FIRST_NAME
				if (field.b == 11) {
					this.firstName = iprot.z();
				} else {
					org.apache.b.b.m.a(iprot, field.b);
				}
				break;
			case 3: // LAST_NAME
				if (field.b == 11) {
					this.lastName = iprot.z();
				} else {
					org.apache.b.b.m.a(iprot, field.b);
				}
				break;
			default:
				org.apache.b.b.m.a(iprot, field.b);
			}
			iprot.m();
		}
		iprot.k();

		validate();
	}

	/**
	 * Writes this struct to the given protocol.
	 */
	@Override
	public void b(org.apache.b.b.j oprot) throws org.apache.b.k {
		validate();

		oprot.a(new org.apache.b.b.p("UserInfo"));
		// A null field is omitted, so the reader leaves it unset.
		if (this.userId != null) {
			oprot.a(USER_ID_FIELD);
			oprot.a(this.userId);
			oprot.c();
		}
		if (this.firstName != null) {
			if (this.firstName != null) {
				oprot.a(FIRST_NAME_FIELD);
				oprot.a(this.firstName);
				oprot.c();
			}
		}
		if (this.lastName != null) {
			if (this.lastName != null) {
				oprot.a(LAST_NAME_FIELD);
				oprot.a(this.lastName);
				oprot.c();
			}
		}
		oprot.d();
		oprot.b();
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
