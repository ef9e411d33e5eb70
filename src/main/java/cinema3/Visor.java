/*
 * Lets the applet run as a desktop program. The stub answers WIDTH and HEIGHT with its constructor
 * strings and returns null or does nothing for everything else. abre builds the applet, attaches
 * the stub and shows it in a frame.
 */
package cinema3;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

/* Hace las veces del anfitrión del applet (navegador o visor de applets):
le da WIDTH y HEIGHT, lo pone en una ventana, lo inicia y lo arranca
Uso: java cinema3.Visor [ancho alto]
*/
public class Visor implements AppletStub {
  String ancho,alto;

  public Visor(String ancho, String alto) {
    this.ancho=ancho;
    this.alto=alto;
  }

  public String getParameter(String nombre) {
    if(nombre.equals("WIDTH")) return ancho;
    if(nombre.equals("HEIGHT")) return alto;
    return null;
  }

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return null; }
  public URL getCodeBase() { return null; }
  public AppletContext getAppletContext() { return null; }
  public void appletResize(int ancho, int alto) {}

  //Crea el applet en una ventana a su tamaño, como haría el anfitrión
  static CinemaApplet3 abre(String ancho, String alto) {
    CinemaApplet3 applet=new CinemaApplet3();
    // The stub is set before init so that the applet's getParameter calls reach it.
    applet.setStub(new Visor(ancho, alto));
    Frame ventana=new Frame("CinemaApplet3");
    ventana.addWindowListener(new WindowAdapter() {
      // Closing the window ends the whole JVM.
      public void windowClosing(WindowEvent e) { System.exit(0); }
    });
    ventana.add(applet);
    applet.init();
    applet.start();
    // The preferred size copies the size the applet has after init and start, so pack fits the
    // frame to it.
    applet.setPreferredSize(applet.getSize());
    ventana.pack();
    ventana.setVisible(true);
    return applet;
  }

  public static void main(String[] args) {
    // Exactly two arguments are passed through unchecked; any other count falls back to 600 by
    // 450.
    if(args.length==2) abre(args[0], args[1]);
    else abre("600", "450");
  }
}
