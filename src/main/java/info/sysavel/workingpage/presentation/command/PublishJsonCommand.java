/*
 * JSON request body for publishing, identifying the working page by workingPageId only.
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
public class PublishJsonCommand {

  private String workingPageId;
}
