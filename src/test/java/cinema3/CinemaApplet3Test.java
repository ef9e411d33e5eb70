/*
 * Opens the applet through Visor.abre, as the launcher does, and drives it by calling a
 * component's first ActionListener or FocusListener directly rather than through real clicks.
 * espera polls a condition until it holds or time runs out. parado treats a WAITING animation
 * thread as stopped. Each test opens its own window.
 */
package cinema3;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.function.BooleanSupplier;
import org.junit.Test;

/* Pruebas del applet abierto como lo abre Visor, con los botones pulsados
a través de su ActionListener (Accion). Necesitan pantalla (xvfb-run)
*/
public class CinemaApplet3Test {
  // Abre el applet y espera a que el canvas se haya pintado, antes de Empieza
  static CinemaApplet3 abre() throws InterruptedException {
    CinemaApplet3 applet=Visor.abre("600", "450");
    espera(() -> applet.canvas.wAncho>0);
    return applet;
  }

  static void pulsa(Button boton) {
    // The listener runs on the test thread, so any exception it throws reaches the test.
    boton.getActionListeners()[0].actionPerformed(
        new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, boton.getLabel()));
  }

  static void espera(BooleanSupplier condicion) throws InterruptedException {
    // Polls every 10 ms for at most 1000 tries, about ten seconds, then asserts once more so that
    // a condition still false fails the test.
    for(int i=0;i<1000 && !condicion.getAsBoolean();i++) Thread.sleep(10);
    assertTrue(condicion.getAsBoolean());
  }

  // El hilo espera un mensaje: la animación está parada
  static boolean parado(CinemaApplet3 applet) {
    // TIMED_WAITING during the sleep between moves does not count, so a running animation is not
    // taken as stopped.
    return applet.hilo.getState()==Thread.State.WAITING;
  }

  @Test
  public void arranque() throws InterruptedException {
    CinemaApplet3 applet=abre();
    assertEquals(2, applet.getComponentCount());
    assertEquals(600, applet.canvas.getWidth());
    // The canvas and bevelPanel1 share the 450 pixel height.
    assertEquals(450, applet.canvas.getHeight()+applet.bevelPanel1.getHeight());
    assertTrue(applet.btnEmpieza.isEnabled());
    assertFalse(applet.btnPausa.isEnabled());
    assertFalse(applet.btnPaso.isEnabled());
    // Un WIDTH que no es un número: init captura el error y no hay componentes
    assertEquals(0, Visor.abre("abc", "450").getComponentCount());
  }

  @Test
  public void empiezaVuelaHastaAterrizar() throws InterruptedException {
    CinemaApplet3 applet=abre();
    MiCanvas canvas=applet.canvas;
    applet.textVelocidad.setText("abc");
    // A speed that does not parse throws out of the handler before bNuevo is set.
    assertThrows(NumberFormatException.class, () -> pulsa(applet.btnEmpieza));
    assertFalse(canvas.bNuevo);
    applet.textVelocidad.setText("10");
    pulsa(applet.btnEmpieza);
    // Expected flight time 2*10/9.8, about 2.04 s; the animation must stop past it, overshooting
    // by at most one dt.
    double tVuelo=2*10/9.8;
    espera(() -> canvas.t>tVuelo && parado(applet));
    assertTrue(canvas.t<=tVuelo+canvas.dt);
  }

  @Test
  public void pausaYContinua() throws InterruptedException {
    CinemaApplet3 applet=abre();
    MiCanvas canvas=applet.canvas;
    pulsa(applet.btnEmpieza);
    espera(() -> canvas.t>0);
    pulsa(applet.btnPausa);
    assertEquals("Continua", applet.btnPausa.getLabel());
    espera(() -> parado(applet));
    // Once the thread waits, t must stay exactly the same over 200 ms.
    double t0=canvas.t;
    Thread.sleep(200);
    assertEquals(t0, canvas.t, 0);
    pulsa(applet.btnPausa);
    // The label is restored with its padding spaces.
    assertEquals("  Pausa  ", applet.btnPausa.getLabel());
    espera(() -> canvas.t>t0);
  }

  @Test
  public void pasoAvanzaUnDt() throws InterruptedException {
    CinemaApplet3 applet=abre();
    MiCanvas canvas=applet.canvas;
    pulsa(applet.btnEmpieza);
    pulsa(applet.btnPausa);
    espera(() -> parado(applet));
    double t0=canvas.t;
    pulsa(applet.btnPaso);
    // Paso leaves the label at Continua, so the animation is still paused.
    assertEquals("Continua", applet.btnPausa.getLabel());
    espera(() -> canvas.t>t0 && parado(applet));
    // A single step advances t by exactly one dt, within rounding.
    assertEquals(t0+canvas.dt, canvas.t, 1e-9);
  }

  @Test
  public void validaDoubleSeleccionaLoQueNoEsNumero() throws InterruptedException {
    TextField texto=abre().textVelocidad;
    FocusEvent pierde=new FocusEvent(texto, FocusEvent.FOCUS_LOST);
    texto.setText("abc");
    texto.getFocusListeners()[0].focusLost(pierde);
    assertEquals("abc", texto.getSelectedText());
    texto.setText("61.0");
    // The caret goes to the end of the four characters, so nothing is selected and the valid text
    // must leave it that way.
    texto.setCaretPosition(4);
    texto.getFocusListeners()[0].focusLost(pierde);
    assertEquals("61.0", texto.getText());
    assertEquals("", texto.getSelectedText());
  }
}
