/*
 * JSON request body that sets an outline item's fragment, addressed by page and card identifiers.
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
public class ChangeOutlineItemFragmentJsonCommand {

  private String workingPageId;
  private String workingCardId;
  private String fragment;
}
