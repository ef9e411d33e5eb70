/*
 * Routes each button press of the applet to the applet's matching handler, comparing the event
 * source by identity with its three button fields.
 */
package cinema3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* Reparte la pulsación de cada botón del applet a su método */
public class Accion implements ActionListener {
  CinemaApplet3 parent;

  public Accion(CinemaApplet3 padre) {
    parent=padre;
  }

  public void actionPerformed(ActionEvent e) {
    Object fuente=e.getSource();
    // Sources other than these three buttons are ignored.
    if(fuente==parent.btnEmpieza) parent.btnEmpieza_actionPerformed(e);
    else if(fuente==parent.btnPausa) parent.btnPausa_actionPerformed(e);
    else if(fuente==parent.btnPaso) parent.btnPaso_actionPerformed(e);
  }
}
