/*
 * JSON request body for the DELETE operation, naming the page and the outline card to remove.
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
public class RemoveOutlineItemJsonCommand {

  private String workingPageId;
  private String workingCardId;
}
