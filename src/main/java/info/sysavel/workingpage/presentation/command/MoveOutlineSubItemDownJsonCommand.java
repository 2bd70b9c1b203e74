/*
 * JSON request body for moving a sub-item down, naming the page, the parent card and the card to
 * move.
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
public class MoveOutlineSubItemDownJsonCommand {

  private String workingPageId;
  private String parentWorkingCardId;
  private String workingCardId;
}
