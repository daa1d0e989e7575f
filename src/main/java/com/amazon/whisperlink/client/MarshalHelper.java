/*
 * Turns Java values into Thrift protocol calls and back by reflection, choosing each value's wire
 * type from its declared Java Type rather than its runtime class. getTType maps a Type to a Thrift
 * type code. The write path dispatches on that code and the read path on the code found on the
 * wire, and both recurse into lists, sets, maps and structs. Structs are walked through their
 * @StructField annotated fields, with an optional boolean array named __isset_vector marking which
 * fields are present, and a public validate() method called when one exists. A checked
 * ValidationException is rethrown unchecked from the public entry points.
 */
package com.amazon.whisperlink.client;

import com.amazon.whisperlink.client.codec.CodecContext;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperplay.ServiceEndpoint;
import com.amazon.whisperplay.thrift.StructField;
import com.amazon.whisperplay.exception.ValidationException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;

public final class MarshalHelper {
  private static final String TAG = "MarshalHelper";

  /**
   * The results are Thrift TType codes: 1 void, 2 bool, 3 byte, 4 double, 6 i16, 8 i32, 10 i64, 11
   * string or binary, 12 struct, 13 map, 14 set, 15 list. A Type matching none yields -1, which no
   * case in the read or write switches handles.
   */
  public static byte getTType(Type type) {
    if ((Void.class.equals(type)) || (Void.TYPE.equals(type))) return 1;
    if ((Boolean.class.equals(type)) || (Boolean.TYPE.equals(type))) return 2;
    if ((Byte.class.equals(type)) || (Byte.TYPE.equals(type))) return 3;
    if ((Double.class.equals(type)) || (Double.TYPE.equals(type))) return 4;
    if ((Short.class.equals(type)) || (Short.TYPE.equals(type))) return 6;
    if ((Integer.class.equals(type)) || (Integer.TYPE.equals(type))) return 8;
    if ((Long.class.equals(type)) || (Long.TYPE.equals(type))) return 10;
    if (String.class.equals(type)) return 11;
    // Byte arrays share code 11 with strings. On reading, the two are told apart only by the
    // declared Type, and on writing only by the value's class.
    if (byte[].class.equals(type)) return 11;
    // A ServiceEndpoint also travels as a string, produced and parsed by a CodecContext.
    if (ServiceEndpoint.class.equals(type)) {
      return 11;
    }
    if ((type instanceof GenericArrayType)) {
      GenericArrayType arrayType = (GenericArrayType)type;
      if ((arrayType.getGenericComponentType().equals(Byte.TYPE)) || (arrayType.getGenericComponentType().equals(Byte.class))) return 11;
    }
    // Containers are recognized only in parameterized form; a bare List, Map or Set class falls
    // through to the Class branch below.
    if (((type instanceof ParameterizedType)) && (((ParameterizedType)type).getRawType().equals(List.class))) return 15;
    if (((type instanceof ParameterizedType)) && (((ParameterizedType)type).getRawType().equals(Map.class))) return 13;
    if (((type instanceof ParameterizedType)) && (((ParameterizedType)type).getRawType().equals(Set.class))) return 14;
    // Enums map to 8 and are carried as an i32; every other Class maps to 12, the struct code.
    if ((type instanceof Class)) {
      if (Enum.class.isAssignableFrom((Class)type)) return 8;
      return 12;
    }
    Log2.warning("MarshalHelper", "Unknown Type " + type + " is NOT Class instance, but is:" + type.getClass());
    if ((type instanceof ParameterizedType)) Log2.warning("MarshalHelper", "Unknown Type " + type + " is a parameterized type with raw type " + ((ParameterizedType)type).getRawType());

    Log2.error("MarshalHelper", "classToTType: Cannot convert to TType.  Type to convert:" + type);
    return -1;
  }

  /**
   * With no codec context, a ServiceEndpoint read here falls back to raw bytes after an error is
   * logged.
   */
  public static Object readValue(TProtocol protocol, int tType, Type type) {
    return readValue(protocol, tType, type, null);
  }

  /**
   * tType is the type found on the wire and type is the declared Java type; the two are assumed to
   * agree. An unhandled tType returns null without consuming input. Struct fields are read with
   * the codec context; nested reads inside containers use the overload without one.
   */
  public static Object readValue(TProtocol protocol, int tType, Type type, CodecContext codecContext) {
    try {
      switch (tType) {
      case 2:
        return Boolean.valueOf(protocol.readBool());

      case 3:
        return Byte.valueOf(protocol.readByte());

      case 4:
        return Double.valueOf(protocol.readDouble());

      case 6:
        return Short.valueOf(protocol.readI16());

      case 8:
        // Plain ints are read directly; any other declared type is treated as an enum class with a
        // static findByValue(int).
        if ((type.equals(Integer.TYPE)) || (type.equals(Integer.class))) return Integer.valueOf(protocol.readI32());
        // The i32 is consumed before the lookup, so a failed lookup still leaves the stream after
        // the value; the error is logged and break makes the method return null.
        int enumValue = protocol.readI32();
        try
        {
          Method findByValue = ((Class)type).getMethod("findByValue", new Class[] { Integer.TYPE });
          if (findByValue != null) return findByValue.invoke(null, new Object[] { new Integer(enumValue) });
        } catch (Exception e) {
          Log2.error("MarshalHelper", "Exception reading enum", e); } break;
      case 10:
        return Long.valueOf(protocol.readI64());
      case 11:
        // String takes precedence. A ServiceEndpoint is parsed from a string by the codec context,
        // and every other declared type, such as byte[], gets the raw bytes.
        if (type.equals(String.class)) return protocol.readString();
        if (type.equals(ServiceEndpoint.class)) {
          if (codecContext != null)
            try {
              return codecContext.deserialize(protocol.readString());
            } catch (IOException e) {
              // An IOException from parsing becomes a ValidationException, which the outer catch
              // rethrows unchecked.
              throw new ValidationException("Could not deserialize service endpoint");
            }
          Log2.error("MarshalHelper", "Trying to deserialize endpoint without providing mechanism");
        }

        return protocol.readBinary();
      case 12:
        return readStruct(protocol, type, codecContext);
      case 13:
        return readMap(protocol, type);
      case 14:
        return readSet(protocol, type);
      case 15:
        return readList(protocol, type);
      }
    } catch (ValidationException e) {
      // rethrowUnchecked throws this same ValidationException object; the throw keyword here only
      // tells the compiler that this path ends.
      throw rethrowUnchecked(e);
    }

    return null;
  }

  /**
   * Keys and values are decoded with the wire types from the map header but with the declared type
   * arguments; for example, Map<String, Integer> gives String.class and Integer.class. Duplicate
   * keys keep the last value, and the result is a HashMap, so wire order is lost.
   */
  private static Map<Object, Object> readMap(TProtocol protocol, Type type)
    throws ValidationException {
    Type[] typeArguments = null;
    if ((type instanceof ParameterizedType)) {
      typeArguments = ((ParameterizedType)type).getActualTypeArguments();
    }
    if ((typeArguments == null) || (typeArguments.length != 2))
      throw new ValidationException("Map expects too many types, or is not parameterized");
    TMap mapHeader = protocol.readMapBegin();
    // A negative size from the header is rejected before any entry is read; a size of zero yields
    // an empty map.
    if (mapHeader.size < 0)
      throw new ValidationException("Map has negative size: " + mapHeader.size);
    HashMap map = new HashMap();
    for (int i = 0; i < mapHeader.size; i++) {
      Object key = readValue(protocol, mapHeader.keyType, typeArguments[0]);
      Object value = readValue(protocol, mapHeader.valueType, typeArguments[1]);
      map.put(key, value);
    }

    protocol.readMapEnd();
    return map;
  }

  /**
   * Calls the class's public no-argument validate() on the struct. Only a ValidationException
   * thrown inside validate() propagates; a missing method or any other failure is logged, and the
   * struct passes through unvalidated.
   */
  private static void validateStruct(Object struct, Class<?> structClass) throws ValidationException {
    try {
      Method validate = structClass.getMethod("validate", (Class[])null);
      if (validate != null) validate.invoke(struct, (Object[])null); 
    }
    catch (SecurityException e)
    {
      Log2.error("MarshalHelper", "Exception calling validate.  data unvalidated");
    } catch (NoSuchMethodException e) {
      Log2.info("MarshalHelper", "No validate method, data unvalidated");
    } catch (IllegalArgumentException e) {
      Log2.error("MarshalHelper", "Exception calling validate.  data unvalidated", e);
    }
    catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      // Reflection wraps exceptions from validate(), so the cause is unwrapped to rethrow the
      // original ValidationException.
      if ((cause instanceof ValidationException))
        throw ((ValidationException)cause);

      Log2.error("MarshalHelper", "Exception calling validate.  data unvalidated", e);
    }
    catch (IllegalAccessException e) {
      Log2.error("MarshalHelper", "Exception calling validate.  data unvalidated", e);
    }
  }

  public static void writeValue(TProtocol protocol, Type type, Object value) {
    writeValue(protocol, type, value, true);
  }

  /**
   * validate only governs a struct at this level. Nested values are always written with
   * validation.
   */
  public static void writeValue(TProtocol protocol, Type type, Object value, boolean validate)
  {
    writeValueWithCodec(protocol, type, value, validate, null);
  }

  /**
   * The wire type comes from the declared type, not the runtime value, and the value is cast to
   * match. A mismatch raises ClassCastException, and a null primitive fails on unboxing. The codec
   * context is passed on to struct fields but not to nested containers.
   */
  public static void writeValueWithCodec(TProtocol protocol, Type type, Object value, boolean validate, CodecContext codecContext) {
    try {
      switch (getTType(type)) {
      case 2:
        protocol.writeBool((Boolean)value);
        break;
      case 3:
        protocol.writeByte((Byte)value);
        break;
      case 4:
        protocol.writeDouble((Double)value);
        break;
      case 6:
        protocol.writeI16((Short)value);
        break;
      case 8:
        // The choice between a plain int and an enum is made by the value's runtime class, not by
        // the declared type.
        if ((value instanceof Integer)) {
          protocol.writeI32(((Integer)value).intValue());
        }
        else
          try {
            // Enums are written through a getValue() that returns an Integer. On failure the error
            // is logged and a ValidationException is thrown.
            Method getValue = ((Class)type).getMethod("getValue", (Class[])null);
            if (getValue != null)
              protocol.writeI32(((Integer)getValue.invoke(value, (Object[])null)).intValue());
          } catch (Exception e) {
            Log2.error("MarshalHelper", "Exception reading enum", e);
            throw new ValidationException("Could not write enum value");
          }
        break;
      case 10:
        protocol.writeI64((Long)value);
        break;
      case 11:
        // For code 11 the runtime class picks the encoding: byte[] as binary, ServiceEndpoint as a
        // codec string, and anything else cast to String.
        if ((value instanceof byte[]))
          protocol.writeBinary((byte[])value);
        else if ((value instanceof ServiceEndpoint)) {
          if (codecContext == null) {
            Log2.error("MarshalHelper", "Trying to serialize endpoint without providing mechanism");
          }
          else
            try {
              protocol.writeString(codecContext.serialize((ServiceEndpoint)value));
            } catch (IOException e) {
              Log2.error("MarshalHelper", "We couldn't write JSON, something went REALLY wrong");

              throw new ValidationException("Could not serialize service endpoint");
            }
        }
        else {
          protocol.writeString((String)value);
        }break;
      case 12:
        writeStruct(protocol, type, value, validate, codecContext);
        break;
      case 13:
        writeMap(protocol, type, (Map)value);
        break;
      case 14:
        writeSet(protocol, type, (Set)value);
        break;
      case 15:
        writeList(protocol, type, (List)value);
      }
    } catch (ValidationException e) {
      throw rethrowUnchecked(e);
    }
  }

  /**
   * The header carries the element code from the type argument and list.size(), and then each
   * element is written in iteration order. For example, List<Long> with 3 items gives header (10,
   * 3) followed by three i64 values.
   */
  private static void writeList(TProtocol protocol, Type type, List<?> list) throws ValidationException
  {
    Type[] typeArguments = null;
    if ((type instanceof ParameterizedType))
      typeArguments = ((ParameterizedType)type).getActualTypeArguments();
    // Without exactly one type argument, no header is written and the call fails with a
    // ValidationException.
    if ((typeArguments == null) || (typeArguments.length != 1)) {
      Log2.debug("MarshalHelper", "List parameters not preserved");
      throw new ValidationException("List has too many types, or is not parameterized");
    }
    protocol.writeListBegin(new TList(getTType(typeArguments[0]), list.size()));
    for (Object element : list) {
      writeValue(protocol, typeArguments[0], element);
    }
    protocol.writeListEnd();
  }

  private static void writeMap(TProtocol protocol, Type type, Map<?, ?> map) throws ValidationException {
    Type[] typeArguments = null;
    if ((type instanceof ParameterizedType)) {
      typeArguments = ((ParameterizedType)type).getActualTypeArguments();
    }
    if ((typeArguments == null) || (typeArguments.length != 2))
      throw new ValidationException("Map has too many types, or is not parameterized");
    // The header holds the key code, the value code and the entry count. Each key is written just
    // before its value, in the map's own iteration order.
    protocol.writeMapBegin(new TMap(getTType(typeArguments[0]), getTType(typeArguments[1]), map.size()));
    for (Map.Entry entry : map.entrySet()) {
      writeValue(protocol, typeArguments[0], entry.getKey());
      writeValue(protocol, typeArguments[1], entry.getValue());
    }
    protocol.writeMapEnd();
  }

  private static void writeSet(TProtocol protocol, Type type, Set<?> set) throws ValidationException
  {
    Type[] typeArguments = null;
    if ((type instanceof ParameterizedType)) {
      typeArguments = ((ParameterizedType)type).getActualTypeArguments();
    }
    if ((typeArguments == null) || (typeArguments.length != 1)) {
      throw new ValidationException("Set has too many types, or is not parameterized");
    }
    // Elements follow the set's iteration order, so two equal sets can produce different bytes.
    protocol.writeSetBegin(new TSet(getTType(typeArguments[0]), set.size()));
    for (Object element : set) {
      writeValue(protocol, typeArguments[0], element);
    }
    protocol.writeSetEnd();
  }

  /**
   * Writes with validation on and no codec context.
   */
  public static void writeField(TProtocol protocol, short fieldId, Type type, Object value, String name) {
    writeFieldWithCodec(protocol, fieldId, type, value, name, true, null);
  }

  public static void writeFieldWithCodec(TProtocol protocol, short fieldId, Type type, Object value, String name, boolean validate, CodecContext codecContext) {
    // The field name joins name and id; for example, name "count" with id 3 gives "count3".
    TField fieldHeader = new TField(name + fieldId, getTType(type), fieldId);
    Log2.debug("MarshalHelper", "Writing Field. Type=" + type + "  TType=" + getTType(type));
    // A null value omits the field entirely, header included, so a reader sees it as absent.
    if (value != null) {
      protocol.writeFieldBegin(fieldHeader);
      writeValueWithCodec(protocol, type, value, validate, codecContext);
      protocol.writeFieldEnd();
    }
  }

  /**
   * Reads one struct whose fields are matched by id against fieldIds; types[i] is the declared
   * type for fieldIds[i], and the decoded value lands in values[i]. Ids not listed, or ids
   * arriving with a wire type other than getTType(types[i]), are skipped, and unmatched slots stay
   * null.
   */
  public static Object[] readFields(TProtocol protocol, short[] fieldIds, Type[] types, CodecContext codecContext) {
    Object[] values = new Object[fieldIds.length];
    protocol.readStructBegin();
    while (true) {
      TField fieldHeader = protocol.readFieldBegin();
      // Type code 0 is Thrift's STOP marker, which ends the field list.
      if (fieldHeader.type == 0) break;
      int i = -1;
      // The search is linear. If fieldIds repeats an id, the first position wins, and a field
      // repeated on the wire overwrites the earlier value.
      for (int index = 0; index < fieldIds.length; index++) {
        if (fieldIds[index] == fieldHeader.id) {
          i = index;
          break;
        }
      }
      if (i != -1)
      {
        Type fieldType = types[i];
        if (fieldHeader.type == getTType(fieldType))
          values[i] = readValue(protocol, fieldHeader.type, fieldType, codecContext);
        else {
          TProtocolUtil.skip(protocol, fieldHeader.type);
        }
      }
      else {
        TProtocolUtil.skip(protocol, fieldHeader.type);
      }
      protocol.readFieldEnd();
    }

    protocol.readStructEnd();
    return values;
  }

  /**
   * Duplicate elements on the wire collapse into one entry, and the size check rejects a negative
   * count before anything is read.
   */
  private static Set<Object> readSet(TProtocol protocol, Type type) throws ValidationException
  {
    Type[] typeArguments = null;
    if ((type instanceof ParameterizedType)) {
      typeArguments = ((ParameterizedType)type).getActualTypeArguments();
    }
    if ((typeArguments == null) || (typeArguments.length != 1)) {
      throw new ValidationException("Set expects too many types, or is not parameterized");
    }
    TSet setHeader = protocol.readSetBegin();
    if (setHeader.size < 0) {
      throw new ValidationException("Set has negative size: " + setHeader.size);
    }
    HashSet set = new HashSet();
    for (int i = 0; i < setHeader.size; i++) {
      Object element = readValue(protocol, setHeader.elemType, typeArguments[0]);
      set.add(element);
    }
    protocol.readSetEnd();
    return set;
  }

  private static void writeStruct(TProtocol protocol, Type type, Object value, boolean validate, CodecContext codecContext) throws ValidationException
  {
    // DeviceCallback is written by its own write method on a copy, not by reflection.
    if (type.equals(DeviceCallback.class)) {
      Log2.debug("MarshalHelper", "legacy DeviceCallback writeStruct marshaling");
      new DeviceCallback((DeviceCallback)value).write(protocol);
      return;
    }
    Class structClass = (Class)type;
    Field[] fields = structClass.getDeclaredFields();
    StructField[] fieldInfos = new StructField[fields.length];
    boolean[] issetVector = null;
    Field issetField = null;
    if (validate) {
      validateStruct(value, structClass);
    }
    for (int i = 0; i < fields.length; i++) {
      fieldInfos[i] = ((StructField)fields[i].getAnnotation(StructField.class));
      // Only the first field with that exact name is used, and the array is read from the value
      // being written.
      if ((issetField == null) && (fields[i].getName().equals("__isset_vector")))
        issetField = fields[i];
    }
    if (issetField != null) {
      issetField.setAccessible(true);
      try {
        issetVector = (boolean[])issetField.get(value);
      } catch (Exception e) {
        Log2.error("MarshalHelper", "Exception writing struct - cannot get isSet vector");
      }
    }
    protocol.writeStructBegin(new TStruct(structClass.getSimpleName()));
    for (int i = 0; i < fields.length; i++) {
      StructField fieldInfo = fieldInfos[i];
      if (fieldInfo != null)
      {
        int issetIndex = fieldInfo.issetIndex();
        Object fieldValue = null;
        try {
          // A failed read is logged and leaves fieldValue null, so the field is then skipped.
          fieldValue = fields[i].get(value);
        } catch (Exception e) {
          Log2.error("MarshalHelper", "Exception writing struct - cannot get field:" + fields[i].getName());
        }
        // A field with issetIndex -1 is written when it is non-null; one with a non-negative index
        // is written only when its isset entry is true. For example, index 2 with vector {true,
        // false, false} is skipped even if the field holds 0.
        boolean presentWithoutIsset = (issetIndex == -1) && (fieldValue != null) ? true : false;
        boolean markedSet = (issetVector != null) && (issetIndex >= 0) && (issetVector[issetIndex]) ? true : false;

        if ((presentWithoutIsset) || (markedSet))
          writeFieldWithCodec(protocol, fieldInfo.id(), fields[i].getGenericType(), fieldValue, fields[i].getName(), true, codecContext);
      }
    }
    // The STOP marker closes the field list, so a reader knows where the struct ends.
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  private static List<Object> readList(TProtocol protocol, Type type)
    throws ValidationException
  {
    Type[] typeArguments = null;
    if ((type instanceof ParameterizedType)) {
      typeArguments = ((ParameterizedType)type).getActualTypeArguments();
    }
    if ((typeArguments == null) || (typeArguments.length != 1)) {
      throw new ValidationException("List expects too many types, or is not parameterized");
    }
    TList listHeader = protocol.readListBegin();
    if (listHeader.size < 0) {
      throw new ValidationException("List has negative size: " + listHeader.size);
    }
    ArrayList list = new ArrayList();
    for (int i = 0; i < listHeader.size; i++) {
      Object element = readValue(protocol, listHeader.elemType, typeArguments[0]);
      list.add(element);
    }
    protocol.readListEnd();
    return list;
  }

  private static Object readStruct(TProtocol protocol, Type type, CodecContext codecContext) throws ValidationException
  {
    if (type.equals(DeviceCallback.class)) {
      Log2.debug("MarshalHelper", "legacy DeviceCallback readStruct marshaling");
      DeviceCallback deviceCallback = new DeviceCallback();
      deviceCallback.read(protocol);
      return deviceCallback;
    }
    Class structClass = (Class)type;
    Object struct = null;
    try {
      struct = structClass.newInstance();
    } catch (Exception e) {
      Log2.error("MarshalHelper", "Exception reading struct - cannot create class:" + structClass);

      throw new ValidationException("Cannot instanciate " + structClass);
    }
    Field[] fields = structClass.getDeclaredFields();
    StructField[] fieldInfos = new StructField[fields.length];
    boolean[] issetVector = null;
    Field issetField = null;
    for (int i = 0; i < fields.length; i++) {
      fieldInfos[i] = ((StructField)fields[i].getAnnotation(StructField.class));
      if ((issetField == null) && (fields[i].getName().equals("__isset_vector")))
        issetField = fields[i];
    }
    if (issetField != null) {
      issetField.setAccessible(true);
      try {
        issetVector = (boolean[])issetField.get(struct);
      } catch (Exception e) {
        Log2.error("MarshalHelper", "Exception reading struct - cannot get isSet vector");
      }
    }

    protocol.readStructBegin();
    TField fieldHeader;
    while (true) {
      fieldHeader = protocol.readFieldBegin();
      if (fieldHeader.type == 0) break;
      int i = -1;
      for (int index = 0; index < fieldInfos.length; index++) {
        // Fields without the annotation have a null slot and never match.
        if ((fieldInfos[index] != null) && (fieldInfos[index].id() == fieldHeader.id)) {
          i = index;
          break;
        }
      }
      if (i != -1)
      {
        Type fieldType = fields[i].getGenericType();

        if (fieldHeader.type == getTType(fieldType)) {
          Object fieldValue = readValue(protocol, getTType(fieldType), fieldType, codecContext);
          // The field end is consumed before the reflective set, so a failed set still leaves the
          // stream ready for the next field.
          protocol.readFieldEnd();
          try {
            fields[i].set(struct, fieldValue);
            int issetIndex = fieldInfos[i].issetIndex();
            // Each stored field with a non-negative issetIndex is marked present, and that mark
            // later decides whether writeStruct writes the field out.
            if ((issetIndex >= 0) && (issetVector != null)) issetVector[issetIndex] = true;
          }
          catch (Exception e) {
            Log2.error("MarshalHelper", "Exception reading struct - cannot set field:" + fields[i].getName());
          }
        }
        else {
          TProtocolUtil.skip(protocol, fieldHeader.type);
          protocol.readFieldEnd();
        }
      } else {
        TProtocolUtil.skip(protocol, fieldHeader.type);
        protocol.readFieldEnd();
      }
    }

    if (issetVector != null)
      try {
        // The updated array is stored back into the new struct's __isset_vector field.
        issetField.set(struct, issetVector);
      }
      catch (Exception e) {
        Log2.error("MarshalHelper", "Exception reading struct - cannot set isSet vector");
      }
    protocol.readStructEnd();
    // Unlike writing, reading always validates, and it does so after the whole struct is consumed,
    // so a ValidationException leaves the stream at the struct's end.
    validateStruct(struct, structClass);
    return struct;
  }

  // Throws a checked exception from a method that does not declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased, so the original exception object is thrown as is. The method never
    // returns, and its RuntimeException return type only lets callers write throw before the call.
    throw (T) thrown;
  }
}
