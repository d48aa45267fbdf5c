/*
 * Cell editors implement these to expose their text field, take focus, and report whether Enter
 * was pressed.
 */
package serpro.dirf.pgd.components;

import javax.swing.JTextField;

public interface IEditorFocusable {
  public void requestFocuEditor();
  public JTextField getEditor();
  public void setPressedEnter(boolean pressed);
  public boolean isPressedEnter();
}
