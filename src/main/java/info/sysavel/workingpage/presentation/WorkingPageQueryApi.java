/*
 * Declares two JAX-RS GET endpoints that read the workingPageId query parameter and return the
 * page's draft or its published form as JSON DTOs.
 */
package info.sysavel.workingpage.presentation;

import info.sysavel.presentation.CxfServiceApi;
import info.sysavel.workingpage.presentation.data.DraftJsonDto;
import info.sysavel.workingpage.presentation.data.PublishedPageJsonDto;

import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;

import static jakarta.ws.rs.core.MediaType.APPLICATION_JSON;

@Tag(name = "working-page")
@Path("/working-page/query/")
@Produces(APPLICATION_JSON)
@Consumes(APPLICATION_JSON)
public interface WorkingPageQueryApi extends CxfServiceApi {

  /**
   * If the query parameter is absent, JAX-RS passes null for workingPageId.
   */
  @GET
  @Path("/draft")
  DraftJsonDto getDraft(@QueryParam("workingPageId") String workingPageId);

  @GET
  @Path("/published")
  PublishedPageJsonDto getPublishedPage(@QueryParam("workingPageId") String workingPageId);
}
