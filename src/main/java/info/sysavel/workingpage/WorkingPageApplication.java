/*
 * Starts a JAX-RS endpoint on Apache CXF that serves command and query resources over one shared
 * map of pages keyed by page id, with Jackson reading and writing JSON.
 */
package info.sysavel.workingpage;

import com.fasterxml.jackson.jakarta.rs.json.JacksonJsonProvider;

import info.sysavel.workingpage.domain.WorkingPage;
import info.sysavel.workingpage.presentation.WorkingPageCommandApiImpl;
import info.sysavel.workingpage.presentation.WorkingPageQueryApiImpl;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;

/** Serves the working-page API over one in-memory store of pages until stopped. */
public class WorkingPageApplication {

  public static void main(String[] args) {
    // The first argument, when given, is the base address; otherwise the server listens on
    // localhost port 8080.
    start(args.length > 0 ? args[0] : "http://localhost:8080/");
  }

  public static Server start(String address) {
    // Both resources get this same concurrent map, so pages changed by commands are the ones
    // queries read.
    Map<String, WorkingPage> workingPages = new ConcurrentHashMap<>();
    JAXRSServerFactoryBean factory = new JAXRSServerFactoryBean();
    factory.setAddress(address);
    factory.setServiceBeans(List.of(new WorkingPageCommandApiImpl(workingPages),
        new WorkingPageQueryApiImpl(workingPages)));
    factory.setProvider(new JacksonJsonProvider());
    return factory.create();
  }
}
