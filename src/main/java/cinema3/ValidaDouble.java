/*
 * Focus listener that keeps the focus on a text field until Double.valueOf accepts its text.
 */
package cinema3;

import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/* Al perder el foco, si el texto no es un número avisa, lo selecciona
y recupera el foco para que se corrija
*/
public class ValidaDouble extends FocusAdapter {
  public void focusLost(FocusEvent e) {
    TextField texto=(TextField)e.getSource();
    try {
      // The parsed value is discarded; only whether parsing throws matters.
      Double.valueOf(texto.getText());
    }
    catch(NumberFormatException ex) {
      Toolkit.getDefaultToolkit().beep();
      texto.selectAll();
      texto.requestFocus();
    }
  }
}
