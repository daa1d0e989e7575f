package com.amazon.whisperlink.device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.b.b.f;
import org.apache.b.b.g;

/**
 * Groups the argument structs, the processor, the client and the handler interface for the two
 * calls servicesUpdate and refreshComplete.
 */
public class ServiceUpdates {

  public static final class RefreshCompleteArgs implements Serializable {
    /**
     * The peer must agree on this name, type byte 13 and id 1. read stores field 1 only when it
     * arrives with byte 13.
     */
    private static final org.apache.b.b.d FILTER_FIELD_DESC = new org.apache.b.b.d("filter", (byte) 13, (short) 1);
    public Map<String,String> filter;

    public RefreshCompleteArgs() {
    }

    public RefreshCompleteArgs(
        Map<String,String> filter)
    {
      this();
      this.filter = filter;
    }

    public void read(org.apache.b.b.j iprot) throws org.apache.b.k {
      org.apache.b.b.d schemeField;
      iprot.j();
      while (true)
      {
        schemeField = iprot.l();
        // A received type byte of 0 ends the field loop. Fields that never arrive keep their prior
        // value, which is null on a fresh object.
        if (schemeField.b == 0) {
          break;
        }
        switch (schemeField.c) {
          case 1: // FILTER
            if (schemeField.b == 13) {
              {
                g map = iprot.n();
                // Capacity is twice the received count, for example 20 for 10 entries. A negative
                // count makes the HashMap constructor throw IllegalArgumentException. With
                // duplicate keys, the last value read wins.
                this.filter = new HashMap<String,String>(2*map.c);
                for (int i = 0; i < map.c; ++i)
                {
                  String key;
                  String value;
                  key = iprot.z();
                  value = iprot.z();
                  this.filter.put(key, value);
                }
                iprot.o();
              }
            } else {
              // A known id with a different type byte is handed to m.a, like an unknown id, and
              // the field stays unset.
              org.apache.b.b.m.a(iprot, schemeField.b);
            }
            break;
          default:
            org.apache.b.b.m.a(iprot, schemeField.b);
        }
        iprot.m();
      }
      iprot.k();
    }

    public void write(org.apache.b.b.j oprot) throws org.apache.b.k {
      oprot.a(new org.apache.b.b.p("refreshComplete_args"));
      // A null filter is left out of the message, so the reader keeps null. An empty map is
      // written with size 0 and reads back as an empty map.
      if (this.filter != null) {
        oprot.a(FILTER_FIELD_DESC);
        {
          // Keys and values both carry type byte 11. Each entry is written key then value, the
          // same order read uses.
          oprot.a(new g((byte) 11, (byte) 11, this.filter.size()));
          for (Map.Entry<String, String> entry : this.filter.entrySet())
          {
            oprot.a(entry.getKey());
            oprot.a(entry.getValue());
          }
          oprot.e();
        }
        oprot.c();
      }
      oprot.d();
      oprot.b();
    }

  }

  public static final class ServicesUpdateArgs implements Serializable {
    private static final org.apache.b.b.d FILTER_FIELD_DESC = new org.apache.b.b.d("filter", (byte) 13, (short) 1);
    private static final org.apache.b.b.d SERVICE_ENDPOINT_LIST_FIELD_DESC = new org.apache.b.b.d("serviceEndpointList", (byte) 15, (short) 2);
    public Map<String,String> filter;
    public List<ServiceEndpointData> serviceEndpointList;

    public ServicesUpdateArgs() {
    }

    public ServicesUpdateArgs(
        Map<String,String> filter,
        List<ServiceEndpointData> serviceEndpointList)
    {
      this();
      this.filter = filter;
      this.serviceEndpointList = serviceEndpointList;
    }

    public void read(org.apache.b.b.j iprot) throws org.apache.b.k {
      org.apache.b.b.d schemeField;
      iprot.j();
      while (true)
      {
        schemeField = iprot.l();
        if (schemeField.b == 0) {
          break;
        }
        switch (schemeField.c) {
          case 1: // FILTER
            if (schemeField.b == 13) {
              {
                g map = iprot.n();
                this.filter = new HashMap<String,String>(2*map.c);
                for (int i = 0; i < map.c; ++i)
                {
                  String key;
                  String value;
                  key = iprot.z();
                  value = iprot.z();
                  this.filter.put(key, value);
                }
                iprot.o();
              }
            } else {
              org.apache.b.b.m.a(iprot, schemeField.b);
            }
            break;
          case 2: // SERVICE_ENDPOINT_LIST
            if (schemeField.b == 15) {
              {
                f list = iprot.p();
                this.serviceEndpointList = new ArrayList<ServiceEndpointData>(list.b);
                for (int i = 0; i < list.b; ++i)
                {
                  ServiceEndpointData elem;
                  elem = new ServiceEndpointData();
                  elem.a(iprot);
                  this.serviceEndpointList.add(elem);
                }
                iprot.q();
              }
            } else {
              org.apache.b.b.m.a(iprot, schemeField.b);
            }
            break;
          default:
            org.apache.b.b.m.a(iprot, schemeField.b);
        }
        iprot.m();
      }
      iprot.k();
    }

    public void write(org.apache.b.b.j oprot) throws org.apache.b.k {
      oprot.a(new org.apache.b.b.p("servicesUpdate_args"));
      if (this.filter != null) {
        oprot.a(FILTER_FIELD_DESC);
        {
          oprot.a(new g((byte) 11, (byte) 11, this.filter.size()));
          for (Map.Entry<String, String> entry : this.filter.entrySet())
          {
            oprot.a(entry.getKey());
            oprot.a(entry.getValue());
          }
          oprot.e();
        }
        oprot.c();
      }
      if (this.serviceEndpointList != null) {
        oprot.a(SERVICE_ENDPOINT_LIST_FIELD_DESC);
        {
          // Elements carry type byte 12 and are written through ServiceEndpointData.b, matching
          // the a call in read.
          oprot.a(new f((byte) 12, this.serviceEndpointList.size()));
          for (ServiceEndpointData iter : this.serviceEndpointList)
          {
            iter.b(oprot);
          }
          oprot.f();
        }
        oprot.c();
      }
      oprot.d();
      oprot.b();
    }

  }

  public static class ServicesUpdateProcessor<I extends ServicesUpdateHandler> implements org.apache.b.m {
    private ServicesUpdateHandler handler;

    public ServicesUpdateProcessor(ServicesUpdateHandler handler) {
      this.handler = handler;
    }

    @Override
    public boolean a(org.apache.b.b.j in, org.apache.b.b.j out) throws org.apache.b.k {
      return processMessage(in, out, null);
    }

    /**
     * Dispatches one incoming message; reads the message header itself when
     * msg is null.
     */
    public boolean processMessage(org.apache.b.b.j in, org.apache.b.b.j out, org.apache.b.b.h msg) throws org.apache.b.k
    {
      if (msg == null) {
        // The header is read here only when the caller has not already consumed it.
        msg = in.h();
      }
      int seqId;
      // seqId is taken before the try block so the error reply below can echo it.
      seqId = msg.c;
      try {
        if (msg.a.equals("servicesUpdate")) {
          ServicesUpdateArgs args = new ServicesUpdateArgs();
          args.read(in);
          // Successful calls write nothing to out. The client side sends these calls without
          // reading a reply.
          in.i();
          handler.servicesUpdate(args.filter, args.serviceEndpointList);
        }
        else if (msg.a.equals("refreshComplete")) {
          RefreshCompleteArgs args = new RefreshCompleteArgs();
          args.read(in);
          in.i();
          handler.refreshComplete(args.filter);
        }
        else
        {
          // For an unknown name, the message is passed to m.a with byte 12 before the error reply
          // with code 1 is written. The reply uses message type 3 and the incoming sequence id.
          org.apache.b.b.m.a(in, (byte) 12);
          in.i();
          org.apache.b.d_2 x = new org.apache.b.d_2(1, "Invalid method name: '"+msg.a+"'");
          out.a(new org.apache.b.b.h(msg.a, (byte) 3, msg.c));
          x.b(out);
          out.a();
          out.D().f();
        }
        return true;
      } catch (org.apache.b.b.k iprotEx) {
        in.i();
        org.apache.b.d_2 x = new org.apache.b.d_2(7, iprotEx.getMessage());
        out.a(new org.apache.b.b.h(msg.a, (byte) 3, seqId));
        x.b(out);
        out.a();
        out.D().f();
        return false;
      }
    }

  }

  public static class ServicesUpdateClient implements ServicesUpdateHandler, org.apache.b.p {

    protected int seqid_;
    protected org.apache.b.b.j inputProtocol_;
    protected org.apache.b.b.j outputProtocol_;

    public ServicesUpdateClient(org.apache.b.b.j iprot, org.apache.b.b.j oprot)
    {
      inputProtocol_ = iprot;
      outputProtocol_ = oprot;
    }

    @Override
    public org.apache.b.b.j a()
    {
      return inputProtocol_;
    }

    @Override
    public void refreshComplete(Map<String,String> filter) throws org.apache.b.k
    {
      // Pre-increment makes the first call use sequence id 1. Message type 1 here differs from the
      // 3 used for error replies.
      outputProtocol_.a(new org.apache.b.b.h("refreshComplete", (byte) 1, ++seqid_));
      new RefreshCompleteArgs(filter).write(outputProtocol_);
      outputProtocol_.a();
      outputProtocol_.D().f();
    }

    @Override
    public void servicesUpdate(Map<String,String> filter, List<ServiceEndpointData> serviceEndpointList) throws org.apache.b.k
    {
      outputProtocol_.a(new org.apache.b.b.h("servicesUpdate", (byte) 1, ++seqid_));
      new ServicesUpdateArgs(filter, serviceEndpointList).write(outputProtocol_);
      outputProtocol_.a();
      outputProtocol_.D().f();
    }

    @Override
    public org.apache.b.b.j b()
    {
      return outputProtocol_;
    }

    public static class ClientFactory implements org.apache.b.q {

      public ServicesUpdateClient createSingleProtocolClient(org.apache.b.b.j prot) {
        // The same object serves as both input and output.
        return new ServicesUpdateClient(prot, prot);
      }

      public ServicesUpdateClient createClient(org.apache.b.b.j iprot, org.apache.b.b.j oprot)
      {
        return new ServicesUpdateClient(iprot, oprot);
      }

      @Override
      public org.apache.b.p b(org.apache.b.b.j prot) {
        return createSingleProtocolClient(prot);
      }

      @Override
      public org.apache.b.p b(org.apache.b.b.j iprot, org.apache.b.b.j oprot)
      {
        return createClient(iprot, oprot);
      }

    }
  }

  public interface ServicesUpdateHandler {

    public void refreshComplete(Map<String,String> filter) throws org.apache.b.k;

    public void servicesUpdate(Map<String,String> filter, List<ServiceEndpointData> serviceEndpointList) throws org.apache.b.k;

  }

}
