package com.ralmetia.produce.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

/**
 * Stand-in (not the real service) for the MPC transcoding service, for tests and the example
 * only. Listens on 127.0.0.1 and answers the rpc/encoded SOAP operation mpccommit (namespace
 * urn:mpc, one string parameter strInput) with "accepted task=N length=L: input", where N is a
 * task id it assigns and L the length of the input it got, so a caller can tell its message
 * arrived whole. No transcoding is done.
 */
public class MpcStub {

    private final AtomicInteger taskIds = new AtomicInteger();
    private final HttpServer server;

    private MpcStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mpc", this::handle);
        server.start();
    }

    /** Starts on the given port, or on a free one when port is 0. */
    public static MpcStub start(int port) throws IOException {
        return new MpcStub(port);
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mpc";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String input;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            byte[] body = NetworkCentreStub.readBody(exchange).getBytes(StandardCharsets.UTF_8);
            NodeList found = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body))
                    .getElementsByTagNameNS("*", "strInput");
            if (found.getLength() == 0) {
                throw new IllegalArgumentException("no strInput");
            }
            input = found.item(0).getTextContent();
        } catch (Exception e) {
            NetworkCentreStub.send(exchange, 500, "text/xml; charset=utf-8", envelope(
                    "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>"
                    + escape(String.valueOf(e.getMessage())) + "</faultstring></soapenv:Fault>"));
            return;
        }
        String reply = "accepted task=" + taskIds.incrementAndGet() + " length=" + input.length() + ": " + input;
        NetworkCentreStub.send(exchange, 200, "text/xml; charset=utf-8", envelope(
                "<ns1:mpccommitResponse soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\""
                + " xmlns:ns1=\"urn:mpc\"><mpccommitReturn xsi:type=\"xsd:string\">" + escape(reply)
                + "</mpccommitReturn></ns1:mpccommitResponse>"));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
