/*
 * JSON request body for moving an outline item, carrying both a root flag and a parent card
 * identifier.
 */
package info.sysavel.workingpage.presentation.command;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class MoveOutlineItemJsonCommand {

  private String workingPageId;
  private String workingCardId;
  /**
   * Boxed Boolean, so an absent JSON property leaves it null rather than false.
   */
  private Boolean moveToRoot;
  private String parentWorkingCardId;
}
