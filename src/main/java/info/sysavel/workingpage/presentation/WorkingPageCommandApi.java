/*
 * Declares the JAX-RS contract for working-page changes: each method takes one command object
 * bound from the JSON request body and returns void, so a successful call gives an empty response.
 */
package info.sysavel.workingpage.presentation;

import info.sysavel.presentation.CxfServiceApi;
import info.sysavel.workingpage.presentation.command.AddOutlineItemJsonCommand;
import info.sysavel.workingpage.presentation.command.ChangeOutlineItemFragmentJsonCommand;
import info.sysavel.workingpage.presentation.command.ChangeOutlineItemTitleJsonCommand;
import info.sysavel.workingpage.presentation.command.ChangeTitleJsonCommand;
import info.sysavel.workingpage.presentation.command.DiscardDraftJsonCommand;
import info.sysavel.workingpage.presentation.command.MoveOutlineItemJsonCommand;
import info.sysavel.workingpage.presentation.command.MoveOutlineSubItemDownJsonCommand;
import info.sysavel.workingpage.presentation.command.MoveOutlineSubItemUpJsonCommand;
import info.sysavel.workingpage.presentation.command.PublishJsonCommand;
import info.sysavel.workingpage.presentation.command.RemoveOutlineItemJsonCommand;
import info.sysavel.workingpage.presentation.command.ToggleDisplayItemNumbersJsonCommand;

import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;

import static jakarta.ws.rs.core.MediaType.APPLICATION_JSON;

/**
 * The Swagger tag groups these operations with the query interface under one heading in the
 * generated OpenAPI description.
 */
@Tag(name = "working-page")
@Path("/working-page/command/")
@Produces(APPLICATION_JSON)
@Consumes(APPLICATION_JSON)
public interface WorkingPageCommandApi extends CxfServiceApi {

  @POST
  @Path("/addOutlineItem")
  void addOutlineItem(AddOutlineItemJsonCommand command);

  @POST
  @Path("/changeOutlineItemFragment")
  void changeOutlineItemFragment(ChangeOutlineItemFragmentJsonCommand command);

  /**
   * This is the one operation mapped to HTTP DELETE, but it still reads its command from the
   * request body rather than from the URI.
   */
  @DELETE
  @Path("/removeOutlineItem")
  void removeOutlineItem(RemoveOutlineItemJsonCommand command);

  @POST
  @Path("/moveOutlineItem")
  void moveOutlineItem(MoveOutlineItemJsonCommand command);

  @POST
  @Path("/moveOutlineSubItemUp")
  void moveOutlineSubItemUp(MoveOutlineSubItemUpJsonCommand command);

  @POST
  @Path("/moveOutlineSubItemDown")
  void moveOutlineSubItemDown(MoveOutlineSubItemDownJsonCommand command);

  /**
   * discardDraft and publish each take a command holding only workingPageId, so neither request
   * names a single outline item.
   */
  @POST
  @Path("/discardDraft")
  void discardDraft(DiscardDraftJsonCommand command);

  @POST
  @Path("/publish")
  void publish(PublishJsonCommand command);

  @POST
  @Path("/changeTitle")
  void changeTitle(ChangeTitleJsonCommand command);

  @POST
  @Path("/changeOutlineItemTitle")
  void changeOutlineItemTitle(ChangeOutlineItemTitleJsonCommand command);

  /**
   * Its command carries only workingPageId, so the client sends no new value for the setting.
   */
  @POST
  @Path("/toggleDisplayItemNumbers")
  void toggleDisplayItemNumbers(ToggleDisplayItemNumbersJsonCommand command);
}
